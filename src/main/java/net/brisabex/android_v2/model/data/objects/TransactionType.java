/*
 * Gathers the string values for transaction kinds, plus the broader values ALL and BOTH, as public
 * constants so callers compare against one spelling.
 */
package net.brisabex.android_v2.model.data.objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TransactionType {

    public static final String INCOME = "income";
    public static final String EXPENSE = "expense";
    public static final String TRANSFER = "transfer";
    public static final String PLUS = "plus";
    public static final String MINUS = "minus";
    public static final String INITIAL = "initial";
    public static final String INITIAL_LOAN = "initial_loan";
    public static final String LOAN_CREDIT = "loan_credit";
    public static final String LOAN_DEBIT = "loan_debit";
    public static final String UNASSIGNED_IN = "unassigned_in";
    public static final String UNASSIGNED_OUT = "unassigned_out";

    public static final String ALL = "all";
    public static final String BOTH = "both";


    /**
     * Retained only in source, so the annotation is dropped from class files and cannot be seen
     * through reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransactionTypeDef {
    }
}
