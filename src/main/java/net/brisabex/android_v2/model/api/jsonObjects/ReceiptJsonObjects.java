/*
 * Payload types for receipt lookup. A request carries the QR source and provider, and a response
 * carries the receipt header, a status and its positions. RepeatContainer wraps the latest
 * response across repeated updates. It counts those updates and records whether fetch_attempts
 * ever grew between consecutive responses.
 */
package net.brisabex.android_v2.model.api.jsonObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ReceiptJsonObjects {

    public static class ReceiptRequest {
        public String source_qr;
        public String provider;
    }

    /**
     * fetch_attempts is a boxed Integer that can be null, which matters to RepeatContainer, since
     * that class unboxes it.
     */
    public static class Receipt implements Serializable {

        public String datetime;
        public Double sum;
        public String operation_type;
        public String shop_name;
        public String shop_address;
        public String source_qr;
        public String created_at;
        public Integer fetch_attempts;
        public String fetch_state;
        public String last_fetch_at;
        public String next_fetch_at;
        public String provider;
    }

    public static class ReceiptResponse implements Serializable {
        public Receipt receipt;
        public String uuid;
        public String status;
        public List<ReceiptPosition> positions;

        /**
         * Gives a non-null receipt and an empty positions list. uuid, status and every receipt
         * field, including fetch_attempts, stay null.
         */
        public static ReceiptResponse createEmpty() {
            ReceiptResponse response = new ReceiptResponse();
            response.receipt = new Receipt();
            response.positions = new ArrayList<>();

            return response;
        }
    }

    public static class ReceiptPosition implements Serializable {

        public String name;
        public Double price;
        public Double quantity;
        public Double cost;
        public Integer index;
    }

    public static class RepeatContainer {

        public int counter;
        private int previousFetchAttempts;
        public boolean isFetchAttemptIncreased = false;
        public ReceiptResponse receiptResponse;

        /**
         * Requires a non-null receipt with a non-null fetch_attempts. Unboxing a null
         * fetch_attempts throws NullPointerException, and that includes responses built by
         * createEmpty unless fetch_attempts is set first.
         */
        public RepeatContainer(ReceiptResponse receiptResponse) {
            this.receiptResponse = receiptResponse;
            counter = 0;
            previousFetchAttempts = receiptResponse.receipt.fetch_attempts;
        }

        /**
         * A null argument keeps the previous response but still increments the counter. The flag
         * is sticky: with a previous value of 2 and a new value of 3 it becomes true, and it stays
         * true even if later values stop growing. Returns this so calls can be chained.
         */
        public RepeatContainer updateContent(@Nullable ReceiptResponse receiptResponse) {
            if (receiptResponse != null) {
                this.receiptResponse = receiptResponse;
            }

            counter++;
            isFetchAttemptIncreased = isFetchAttemptIncreased || this.receiptResponse.receipt.fetch_attempts > previousFetchAttempts;
            previousFetchAttempts = this.receiptResponse.receipt.fetch_attempts;

            return this;
        }

        public ReceiptResponse extractContent() {
            return receiptResponse;
        }
    }
}
