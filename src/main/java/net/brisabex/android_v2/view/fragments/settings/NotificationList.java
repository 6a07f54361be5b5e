/*
 * Shows the ticket errors held by DataManager as a vertical list of cards and lets the user act on
 * the object each error refers to. onCreateView binds the views, sets fonts and listeners, then
 * builds MessagesAdapter, which copies the error list once. The adapter turns each error's entity
 * string into a view type. Each holder looks up its account, category, receipt position or
 * transaction through DataManager while binding and keeps it for its Edit or Delete buttons.
 * Finishing with a row always goes through removeItem, then notifyDataSetChanged. Close returns to
 * the main screen; Clear first wipes all errors.
 */
package net.brisabex.android_v2.view.fragments.settings;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.api.jsonObjects.JsonObjectsCollection;
import net.brisabex.android_v2.model.data.DataManager;
import net.brisabex.android_v2.model.data.enums.AppState;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.Receipt;
import net.brisabex.android_v2.model.data.objects.ReceiptPosition;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.view.fragments.BaseFragment;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts.EditAccount;
import net.brisabex.android_v2.view.fragments.settings.v2Childs.categories.EditCategory;
import net.brisabex.android_v2.view.utils.FontUtils;

import org.joda.time.DateTime;

public class NotificationList extends BaseFragment {

    /**
     * View-type codes returned by getItemViewType. Only ACCOUNTS, CATEGORIES, RECEIPT_POSITION,
     * TRANSACTIONS and INFO_MESSAGE have their own layout and holder. Every other code falls
     * through to the generic MessageViewHolder in onCreateViewHolder, and so does the 0 that
     * getItemViewType returns for an unknown entity or a missing item. The codes must stay
     * distinct because RecyclerView keeps its recycled holders per view type.
     */
    private static final int ACCOUNTS = 1;
    private static final int ACCOUNTS_ACCESS = 2;
    private static final int BUDGETS = 3;
    private static final int CATEGORIES = 4;
    private static final int DRAFTS = 5;
    private static final int INFO = 6;
    private static final int LOAN_AGENTS = 7;
    private static final int LOAN_HISTORY = 8;
    private static final int PARTICIPANTS = 9;
    private static final int PLANS = 10;
    private static final int PLANS_CONFIRMS = 11;
    private static final int PROJECTS = 12;
    private static final int TARGETS = 13;
    private static final int TARGETS_RESERVES = 14;
    private static final int TRANSACTIONS = 15;
    /**
     * Chosen when an error has no entity at all, never through an entity string.
     */
    private static final int INFO_MESSAGE = 16;
    private static final int RECEIPT_POSITION = 17;


    /**
     * Filled by ButterKnife.bind in onCreateView. It is null before that, so nothing may use these
     * views earlier.
     */
    @BindView(R.id.header) TextView header;

    @BindView(R.id.rvMessages) RecyclerView rvMessages;

    @BindView(R.id.buttonCancel) Button buttonCancel;
    @BindView(R.id.buttonOk) Button buttonOk;

    /**
     * Taken from the DataManager singleton in the constructor. teamData is captured at the same
     * moment and later passed to the receipt lookups and to account deletion, so each fragment
     * instance keeps the team data reference it was created with.
     */
    private DataManager dataManager;
    /**
     * Created in initView. The holders' click listeners use it to drop their own row, and holders
     * only exist once initView has set it.
     */
    private MessagesAdapter messagesAdapter;
    private TeamDataContainer teamData;

    /**
     * Takes no arguments; all state comes from DataManager in the constructor.
     */
    public static NotificationList newInstance() {
        return new NotificationList();
    }

    /**
     * Both lookups run when the fragment object is created, before any view exists.
     */
    public NotificationList() {
        dataManager = DataManager.getInstance();
        teamData = dataManager.getTeamData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with attachToRoot false; the view returned below is the one the fragment shows.
        View view = inflater.inflate(R.layout.notification_list, container, false);
        // Must run before the three setup calls that follow, since each of them dereferences the
        // bound fields.
        ButterKnife.bind(this, view);

        setViewFonts();
        setClickListeners();

        initView();

        return view;
    }


    private void initView() {

        // The two buttons are relabelled to match their listeners: Ok only closes, and Cancel
        // clears and then closes.
        buttonOk.setText(R.string.close_word);
        buttonCancel.setText(R.string.clear_word);

        // Vertical and not reversed, so errors appear top to bottom in the order DataManager
        // listed them.
        rvMessages.setLayoutManager(new LinearLayoutManager(getMainActivity(), RecyclerView.VERTICAL, false));
        rvMessages.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Constructing the adapter copies DataManager's ticket errors at this moment. Errors added
        // later do not show until the view is created again.
        messagesAdapter = new MessagesAdapter();
        rvMessages.setAdapter(messagesAdapter);
    }

    private void setViewFonts() {
        FontUtils.set(buttonOk, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(buttonCancel, FontUtils.Fonts.ROBOTO_LIGHT);
        FontUtils.set(header, FontUtils.Fonts.ROBOTO_LIGHT);
    }

    private void setClickListeners() {
        // Close leaves all errors in DataManager untouched.
        buttonOk.setOnClickListener(view -> {
            onBackPressed();
        });

        // Clear drops every ticket error in DataManager, not only the rows still on screen, and
        // then leaves the screen.
        buttonCancel.setOnClickListener(view -> {
            dataManager.clearTicketErrors();
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // The Back key, Close and Clear all end here, so every exit from this screen changes to
        // AppState.MAIN.
        getMainActivity().getFragmentController().changeFragment(AppState.MAIN, true, 0, null, false, null, null);
    }

    /**
     * Adapter over a private copy of the ticket errors. Each row keeps its own view type, and
     * removing a row also deletes the matching error from DataManager.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Synchronized copy made in the constructor. Because ArrayList's copy constructor creates
         * a new list, removals here do not touch DataManager's own list, which is why removeItem
         * also deletes from DataManager explicitly.
         */
        private final List<JsonObjectsCollection.ObjectErrors> localTicketErrors;

        public MessagesAdapter(){
            localTicketErrors = Collections.synchronizedList(new ArrayList<>(dataManager.getTicketErrors()));
        }

        @Override
        public int getItemViewType(int position) {
            JsonObjectsCollection.ObjectErrors item = getItem(position);
            // A position outside the list yields type 0 and so the generic layout.
            // onBindViewHolder then leaves that card untouched, because it returns early on a null
            // item.
            if (item == null) return 0;

            // Traced: entity null gives 16 and the info card. "receipt_positions" gives 17 and the
            // receipt-position card. "budgets" gives 3, but onCreateViewHolder has no case 3, so
            // it gets the generic card. An entity string not listed gives 0 and also the generic
            // card.
            if(item.entity == null){
                return INFO_MESSAGE;
            } else switch (item.entity) {
                case "accounts": return ACCOUNTS;
                case "accounts_access": return ACCOUNTS_ACCESS;
                case "budgets": return BUDGETS;
                case "categories": return CATEGORIES;
                case "drafts": return DRAFTS;
                case "info": return INFO;
                case "loan_agents": return LOAN_AGENTS;
                case "loan_history": return LOAN_HISTORY;
                case "participants": return PARTICIPANTS;
                case "plans": return PLANS;
                case "plans_confirms": return PLANS_CONFIRMS;
                case "projects": return PROJECTS;
                case "targets": return TARGETS;
                case "targets_reserves": return TARGETS_RESERVES;
                case "transactions": return TRANSACTIONS;
                case "receipt_positions": return RECEIPT_POSITION;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each case inflates its own layout with attachToRoot false, as RecyclerView requires,
            // and wraps it in the holder class that onBindViewHolder later tests with instanceof.
            switch (viewType){
                case ACCOUNTS:{
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message_account, parent, false);
                    return new MessageViewHolderAccounts(v);
                }
                case CATEGORIES: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message_category, parent, false);
                    return new MessageViewHolderCategories(v);
                }
                case RECEIPT_POSITION: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message_receipt_position, parent, false);
                    return new MessageViewHolderReceiptPosition(v);
                }
                case TRANSACTIONS: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message_transaction, parent, false);
                    return new MessageViewHolderTransactions(v);
                }

                case INFO_MESSAGE: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message_info, parent, false);
                    return new MessageViewHolderInfo(v);
                }

                // Serves BUDGETS, DRAFTS, INFO, PLANS and every other code without a case, plus 0.
                // All of these share the notification_message layout.
                default: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.notification_message, parent, false);
                    return new MessageViewHolder(v);
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled and carry the previous row's text, button visibility and
            // attached object. Each branch therefore resets those before filling in this item.
            JsonObjectsCollection.ObjectErrors item = getItem(position);
            if (item == null) return;

            // The branch is picked by holder class, which onCreateViewHolder derived from the same
            // view type as this position.
            if (holder instanceof MessageViewHolderAccounts) {
                MessageViewHolderAccounts messageHolderAccounts = (MessageViewHolderAccounts) holder;

                messageHolderAccounts.nameValue.setText(null);
                messageHolderAccounts.fieldValue.setText(null);
                messageHolderAccounts.messageValue.setText(null);
                messageHolderAccounts.buttonDelete.setVisibility(View.GONE);
                messageHolderAccounts.buttonEdit.setVisibility(View.GONE);
                // Clearing the attached account also makes the Edit and Delete listeners return
                // early until a new account is found.
                messageHolderAccounts.attachedAccount = null;

                // The account is found through the "uuid" pair of item.key. With no key, no uuid
                // or no matching account, the card shows only attribute and message, and both
                // buttons stay hidden.
                if (item.key != null && item.key.pairs.get("uuid") != null) {
                    messageHolderAccounts.attachedAccount = dataManager.getAccount(item.key.pairs.get("uuid"));
                }

                if (messageHolderAccounts.attachedAccount != null) {
                    messageHolderAccounts.buttonDelete.setVisibility(View.VISIBLE);
                    messageHolderAccounts.buttonEdit.setVisibility(View.VISIBLE);
                }

                if (messageHolderAccounts.attachedAccount != null) {
                    messageHolderAccounts.nameValue.setText(messageHolderAccounts.attachedAccount.realmGet$name());
                }

                // attribute and the first entry of messages are shown whether or not the account
                // was found. Any further messages are not displayed.
                messageHolderAccounts.fieldValue.setText(item.attribute);
                if (item.messages != null && item.messages.size() > 0) {
                    messageHolderAccounts.messageValue.setText(item.messages.get(0).message);
                }


            } else if (holder instanceof MessageViewHolderCategories) {

                MessageViewHolderCategories messageHolderCategories = (MessageViewHolderCategories) holder;

                messageHolderCategories.buttonDelete.setVisibility(View.GONE);
                messageHolderCategories.buttonEdit.setVisibility(View.GONE);
                messageHolderCategories.nameValue.setText(null);
                messageHolderCategories.typeValue.setText(null);
                messageHolderCategories.fieldValue.setText(null);
                messageHolderCategories.messageValue.setText(null);
                messageHolderCategories.attachedCategory = null;

                // Name, localised type and both buttons appear only when the "uuid" pair resolves
                // to a category. Otherwise only attribute and message remain.
                if (item.key != null && item.key.pairs.get("uuid") != null) {
                    messageHolderCategories.attachedCategory =
                            dataManager.getCategory(item.key.pairs.get("uuid"));

                    if (messageHolderCategories.attachedCategory != null) {
                        messageHolderCategories.nameValue.setText(messageHolderCategories.attachedCategory.realmGet$name());

                        Resources resources = getResources();
                        // Type strings map to labels: "income" to income, "expense" to expense,
                        // "both" to income_or_expense. Any other value, including null, leaves an
                        // empty label. Calling equals on the literal keeps a null type from
                        // throwing.
                        String categoryType = messageHolderCategories.attachedCategory.realmGet$type();
                        String categoryTypeName = "";
                        if ("income".equals(categoryType)) {
                            categoryTypeName = resources.getString(R.string.income);
                        } else if ("expense".equals(categoryType)) {
                            categoryTypeName = resources.getString(R.string.expense);
                        } else if ("both".equals(categoryType)) {
                            categoryTypeName = resources.getString(R.string.income_or_expense);
                        }

                        messageHolderCategories.typeValue.setText(categoryTypeName);

                        messageHolderCategories.buttonDelete.setVisibility(View.VISIBLE);
                        messageHolderCategories.buttonEdit.setVisibility(View.VISIBLE);
                    }
                }

                messageHolderCategories.fieldValue.setText(item.attribute);
                if (item.messages != null && item.messages.size() > 0) {
                    messageHolderCategories.messageValue.setText(item.messages.get(0).message);
                }

            } else if (holder instanceof MessageViewHolderReceiptPosition) {

                MessageViewHolderReceiptPosition messageViewHolderReceiptPosition = (MessageViewHolderReceiptPosition) holder;

                // This card has only a Delete button, hidden until a receipt position is resolved.
                messageViewHolderReceiptPosition.buttonDelete.setVisibility(View.GONE);
                messageViewHolderReceiptPosition.nameValue.setText(null);
                messageViewHolderReceiptPosition.fieldValue.setText(null);
                messageViewHolderReceiptPosition.messageValue.setText(null);
                // Only attachedReceiptPosition is reset. The check below still reflects this item,
                // because attachedReceiptPosition can become non-null only after attachedReceipt
                // has been looked up again in this same call.
                messageViewHolderReceiptPosition.attachedReceiptPosition = null;

                if (item.key != null) {
                    // Needs two key pairs. "receipt_uuid" finds the receipt within teamData, then
                    // "index" picks the position inside that receipt.
                    String receiptUUID = item.key.pairs.get("receipt_uuid");
                    if (receiptUUID != null) {
                        messageViewHolderReceiptPosition.attachedReceipt =
                                dataManager.getReceipt(teamData, receiptUUID);

                        if (messageViewHolderReceiptPosition.attachedReceipt != null) {
                            // The index text is parsed with Long.valueOf, so "3" becomes 3L. A
                            // value that is not a decimal number throws NumberFormatException
                            // here.
                            String receiptPositionId = item.key.pairs.get("index");
                            if (receiptPositionId != null) {
                                messageViewHolderReceiptPosition.attachedReceiptPosition =
                                        dataManager.getReceiptPosition(
                                                teamData,
                                                messageViewHolderReceiptPosition.attachedReceipt,
                                                Long.valueOf(receiptPositionId)
                                        );
                            }
                        }
                    }
                }

                // True only when both lookups succeeded in this call. The card then shows the
                // position's name and offers Delete.
                if (messageViewHolderReceiptPosition.attachedReceipt != null &&
                        messageViewHolderReceiptPosition.attachedReceiptPosition != null) {
                    messageViewHolderReceiptPosition.nameValue.setText(
                            messageViewHolderReceiptPosition.attachedReceiptPosition.realmGet$name());
                    messageViewHolderReceiptPosition.buttonDelete.setVisibility(View.VISIBLE);
                }

                messageViewHolderReceiptPosition.fieldValue.setText(item.attribute);
                if (item.messages != null && item.messages.size() > 0) {
                    messageViewHolderReceiptPosition.messageValue.setText(item.messages.get(0).message);
                }
            } else if (holder instanceof MessageViewHolderTransactions) {
                MessageViewHolderTransactions messageHolderTransactions = (MessageViewHolderTransactions) holder;

                // All seven value fields and both buttons are reset, so nothing from the previous
                // transaction row remains when the lookup below fails.
                messageHolderTransactions.categoryValue.setText(null);
                messageHolderTransactions.accountValue.setText(null);
                messageHolderTransactions.dateValue.setText(null);
                messageHolderTransactions.amountValue.setText(null);
                messageHolderTransactions.fieldValue.setText(null);
                messageHolderTransactions.messageValue.setText(null);
                messageHolderTransactions.typeValue.setText(null);
                messageHolderTransactions.buttonDelete.setVisibility(View.GONE);
                messageHolderTransactions.buttonEdit.setVisibility(View.GONE);
                messageHolderTransactions.attachedTransaction = null;

                // The transaction is looked up by the "uuid" pair only. Without it, the card shows
                // attribute and message alone.
                if (item.key != null) {
                    String transactionUUID = item.key.pairs.get("uuid");
                    if (transactionUUID != null) {
                        messageHolderTransactions.attachedTransaction = dataManager.getTransaction(transactionUUID);
                    }
                }

                if (messageHolderTransactions.attachedTransaction != null) {
                    messageHolderTransactions.buttonDelete.setVisibility(View.VISIBLE);
                    messageHolderTransactions.buttonEdit.setVisibility(View.VISIBLE);
                }

                if (messageHolderTransactions.attachedTransaction != null) {

                    // A transaction may lack a category or an account. Each then shows blank
                    // instead of throwing on the name call.
                    messageHolderTransactions.categoryValue.setText(
                            messageHolderTransactions.attachedTransaction.realmGet$category_Realm() != null
                                    ? messageHolderTransactions.attachedTransaction.realmGet$category_Realm().realmGet$name()
                                    : null
                    );

                    messageHolderTransactions.accountValue.setText(
                            messageHolderTransactions.attachedTransaction.realmGet$account_Realm() != null
                                    ? messageHolderTransactions.attachedTransaction.realmGet$account_Realm().realmGet$name()
                                    : null
                    );

                    // The type is shown as the stored string, without the localisation the
                    // category card applies.
                    messageHolderTransactions.typeValue.setText(
                            messageHolderTransactions.attachedTransaction.realmGet$type()
                    );

                    // A date of 0 or below counts as unset and leaves the field blank. Otherwise
                    // the value goes to Joda's DateTime(long) as epoch milliseconds in the default
                    // zone and is printed as two-digit day, two-digit month and four-digit year,
                    // separated by dots.
                    if (messageHolderTransactions.attachedTransaction.realmGet$date() > 0) {
                        DateTime date = new DateTime(messageHolderTransactions.attachedTransaction.realmGet$date());
                        messageHolderTransactions.dateValue.setText(date.toString("dd.MM.yyyy"));
                    }
                    // The amount is always filled in once the transaction is found. DataManager's
                    // formatter is called with true as its second argument.
                    messageHolderTransactions.amountValue.setText(dataManager.formatAmountWithoutSymbol(
                            messageHolderTransactions.attachedTransaction.realmGet$amount(), true));
                }

                messageHolderTransactions.fieldValue.setText(item.attribute);
                if (item.messages != null && item.messages.size() > 0) {
                    messageHolderTransactions.messageValue.setText(item.messages.get(0).message);
                }
            } else if (holder instanceof MessageViewHolder) {

                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;

                messageViewHolder.entityValue.setText(null);
                messageViewHolder.fieldValue.setText(null);
                messageViewHolder.messageValue.setText(null);

                // Only the generic card marks deleted objects. For example, section
                // "deleted_objects" with entity "budgets" shows "budgets (deleted)"; any other
                // section shows the entity unchanged.
                String entityName = "deleted_objects".equals(item.section)
                        ? String.format("%s (deleted)", item.entity)
                        : item.entity;

                messageViewHolder.entityValue.setText(entityName);
                messageViewHolder.fieldValue.setText(item.attribute);
                if (item.messages != null && item.messages.size() > 0) {
                    messageViewHolder.messageValue.setText(item.messages.get(0).message);
                } else {
                    messageViewHolder.messageValue.setText(null);
                }
            } else if (holder instanceof MessageViewHolderInfo) {
                MessageViewHolderInfo messageHolderInfo = (MessageViewHolderInfo) holder;

                messageHolderInfo.message_header.setText(null);
                messageHolderInfo.message_text.setText(null);

                // Info cards use section as their title, since they have no entity name to show.
                messageHolderInfo.message_header.setText(item.section);
                if (item.messages != null && item.messages.size() > 0) {
                    messageHolderInfo.message_text.setText(item.messages.get(0).message);
                } else {
                    messageHolderInfo.message_text.setText(null);
                }

                // imageResource is a boxed resource id. When it is null, the image is hidden and
                // any bitmap left from a previous row is cleared.
                if (item.imageResource != null) {
                    messageHolderInfo.image.setImageResource(item.imageResource);
                    messageHolderInfo.image.setVisibility(View.VISIBLE);
                } else {
                    messageHolderInfo.image.setImageBitmap(null);
                    messageHolderInfo.image.setVisibility(View.GONE);
                }

                // Falls back to the mark_as_read string when the item supplies no label of its
                // own.
                if (item.mainButtonLabel != null) {
                    messageHolderInfo.button_main_action.setText(item.mainButtonLabel);
                } else {
                    messageHolderInfo.button_main_action.setText(getResources().getString(R.string.mark_as_read));
                }

                // Without a label, the additional button is hidden. Its text is reset to the
                // photo_stored_in_gallery_action string so that no earlier row's label stays on
                // it.
                if (item.additionalButtonLabel != null) {
                    messageHolderInfo.button_additional_action.setText(item.additionalButtonLabel);
                    messageHolderInfo.button_additional_action.setVisibility(View.VISIBLE);
                } else {
                    messageHolderInfo.button_additional_action.setVisibility(View.GONE);
                    messageHolderInfo.button_additional_action.setText(getResources().getString(R.string.photo_stored_in_gallery_action));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the local copy, which shrinks only through removeItem.
            return localTicketErrors.size();
        }

        /**
         * Returns null instead of throwing for positions out of range, such as
         * RecyclerView.NO_POSITION. Each caller in this class checks for null.
         */
        public JsonObjectsCollection.ObjectErrors getItem(Integer position) {
            if (position >= 0 && position < getItemCount()) {
                return localTicketErrors.get(position);
            }
            return null;
        }

        /**
         * Deletes the error from DataManager and from the local copy, but does not notify
         * RecyclerView. Every caller therefore follows it with notifyDataSetChanged.
         */
        void removeItem(int position) {
            // position may be NO_POSITION while the list is being re-laid out
            if (position >= 0 && position < getItemCount()) {
                // Locking the synchronized list makes the read, the DataManager delete and the
                // removal one step against any other code that locks the same list.
                synchronized (localTicketErrors) {
                    JsonObjectsCollection.ObjectErrors errors = getItem(position);
                    if (errors != null) {
                        dataManager.deleteTickerError(errors);
                    }
                    // position is an int, so this is remove(int) by index, not remove(Object).
                    localTicketErrors.remove(position);
                }
            }
        }
    }

    /**
     * Generic card for every entity without a dedicated layout. It shows entity, attribute and
     * message and has no action buttons.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.entityLabel) public TextView entityLabel;
        @BindView(R.id.fieldLabel) public TextView fieldLabel;
        @BindView(R.id.messageLabel) public TextView messageLabel;

        @BindView(R.id.entityValue) public TextView entityValue;
        @BindView(R.id.fieldValue) public TextView fieldValue;
        @BindView(R.id.messageValue) public TextView messageValue;

        /**
         * Fonts are set once here, light for labels and bold for values, because binding later
         * reuses the holder without changing them.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(entityLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(fieldLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(messageLabel, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(entityValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(fieldValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(messageValue, FontUtils.Fonts.ROBOTO_BOLD);
        }
    }

    /**
     * Card for an error on an account. The holder is an inner class, so its listeners reach the
     * fragment's dataManager, teamData and messagesAdapter.
     */
    public class MessageViewHolderAccounts extends RecyclerView.ViewHolder {

        @BindView(R.id.headerLabel) TextView headerLabel;
        @BindView(R.id.nameValue) TextView nameValue;

        @BindView(R.id.fieldLabel) TextView fieldLabel;
        @BindView(R.id.fieldValue) TextView fieldValue;

        @BindView(R.id.messageLabel) TextView messageLabel;
        @BindView(R.id.messageValue) TextView messageValue;

        @BindView(R.id.userTip) TextView userTip;

        @BindView(R.id.buttonEdit) Button buttonEdit;
        @BindView(R.id.buttonDelete) Button buttonDelete;

        /**
         * Set on each bind. It stays null when the uuid does not resolve, which makes both buttons
         * do nothing.
         */
        private Account attachedAccount;

        public MessageViewHolderAccounts(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(fieldLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(messageLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(userTip, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(nameValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(fieldValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(messageValue, FontUtils.Fonts.ROBOTO_BOLD);

            FontUtils.set(buttonEdit, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(buttonDelete, FontUtils.Fonts.ROBOTO_LIGHT);


            // The row is dropped only inside the callback. The position is read when the callback
            // runs, so a row that has moved in the meantime is still found. A detached holder
            // reports NO_POSITION, and removeItem then removes nothing.
            buttonDelete.setOnClickListener(view -> {
                if(attachedAccount == null) return;

                dataManager.deleteAccountWithConfirm(teamData, getContext(), attachedAccount, (b -> {
                    int adapterPosition = getAdapterPosition();
                    messagesAdapter.removeItem(adapterPosition);
                    messagesAdapter.notifyDataSetChanged();
                }));

            });

            // Opens EditAccount in fragmentContainer, adds it to the back stack and commits even
            // after state has been saved. The error is removed right after, so opening the editor
            // alone discards it, whether or not changes are saved.
            buttonEdit.setOnClickListener(view -> {
                if(attachedAccount == null) return;

                EditAccount fragment = EditAccount.newInstance(attachedAccount);

                getFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(R.id.fragmentContainer, fragment, fragment.getClass().getName())
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

                int adapterPosition = getAdapterPosition();
                messagesAdapter.removeItem(adapterPosition);
                messagesAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Card for an error on a category, with name, localised type, Edit and Delete.
     */
    public class MessageViewHolderCategories extends RecyclerView.ViewHolder {

        @BindView(R.id.headerLabel) TextView headerLabel;
        @BindView(R.id.typeLabel) TextView typeLabel;
        @BindView(R.id.nameValue) TextView nameValue;
        @BindView(R.id.typeValue) TextView typeValue;

        @BindView(R.id.fieldLabel) TextView fieldLabel;
        @BindView(R.id.fieldValue) TextView fieldValue;

        @BindView(R.id.messageLabel) TextView messageLabel;
        @BindView(R.id.messageValue) TextView messageValue;

        @BindView(R.id.userTip) TextView userTip;

        @BindView(R.id.buttonDelete) Button buttonDelete;
        @BindView(R.id.buttonEdit) Button buttonEdit;

        /**
         * Set on each bind when the "uuid" pair resolves. While it is null, both listeners return
         * at once.
         */
        public Category attachedCategory;

        public MessageViewHolderCategories(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(typeLabel, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(fieldLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(messageLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(userTip, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(nameValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(typeValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(fieldValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(messageValue, FontUtils.Fonts.ROBOTO_BOLD);

            FontUtils.set(buttonDelete, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(buttonEdit, FontUtils.Fonts.ROBOTO_LIGHT);

            // The parent category is looked up from parent_uuid and passed to EditCategory
            // together with the category's own type. As with accounts, the error row is removed as
            // soon as the editor is opened.
            buttonEdit.setOnClickListener(view -> {
                if(attachedCategory == null) return;
                Category parent = dataManager.getCategory(attachedCategory.realmGet$parent_uuid());
                EditCategory editCategoryFragment = EditCategory.newInstance(attachedCategory, attachedCategory.realmGet$type(), parent);
                getFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(R.id.fragmentContainer, editCategoryFragment, "EditCategoryFragmentTag")
                        .addToBackStack(null)
                        .commitAllowingStateLoss();

                int adapterPosition = getAdapterPosition();
                messagesAdapter.removeItem(adapterPosition);
                messagesAdapter.notifyDataSetChanged();
            });

            // Deletion is requested by the category's uuid rather than by the object itself. The
            // row is removed only in the callback, using the position read at that time.
            buttonDelete.setOnClickListener(view -> {
                if(attachedCategory == null) return;

                dataManager.deleteCategoryWithConfirm(getContext(), attachedCategory.realmGet$uuid(), (b) -> {
                    int adapterPosition = getAdapterPosition();
                    messagesAdapter.removeItem(adapterPosition);
                    messagesAdapter.notifyDataSetChanged();
                });
            });
        }
    }

    /**
     * Card for an error with no entity: a title, text, optional image and up to two buttons, whose
     * actions come from the item itself.
     */
    public class MessageViewHolderInfo extends RecyclerView.ViewHolder {

        @BindView(R.id.message_header) TextView message_header;
        @BindView(R.id.message_text) TextView message_text;
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.button_mark_read) Button button_main_action;
        @BindView(R.id.button_additional_action) Button button_additional_action;

        public MessageViewHolderInfo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(message_text, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(message_header, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(button_main_action, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(button_additional_action, FontUtils.Fonts.ROBOTO_LIGHT);

            // The NO_POSITION check comes first, so a click on a detached card runs nothing.
            // Otherwise the item's mainAction runs if present, and the card is always dismissed
            // afterwards.
            button_main_action.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if(adapterPosition == RecyclerView.NO_POSITION) return;

                JsonObjectsCollection.ObjectErrors item = messagesAdapter.getItem(adapterPosition);
                if(item != null && item.mainAction != null){
                    item.mainAction.run();
                }

                messagesAdapter.removeItem(adapterPosition);
                messagesAdapter.notifyDataSetChanged();
            });

            // The additional action runs if present but leaves the card in the list, unlike the
            // main button.
            button_additional_action.setOnClickListener(view -> {
                int adapterPosition = getAdapterPosition();
                if(adapterPosition == RecyclerView.NO_POSITION) return;

                JsonObjectsCollection.ObjectErrors item = messagesAdapter.getItem(adapterPosition);
                if(item != null && item.additionalButtonAction != null){
                    item.additionalButtonAction.run();
                }
            });
        }
    }

    /**
     * Card for an error on a receipt position. Its only action is Delete.
     */
    public class MessageViewHolderReceiptPosition extends RecyclerView.ViewHolder {

        @BindView(R.id.headerLabel) TextView headerLabel;
        @BindView(R.id.nameValue) TextView nameValue;

        @BindView(R.id.fieldLabel) TextView fieldLabel;
        @BindView(R.id.fieldValue) TextView fieldValue;

        @BindView(R.id.messageLabel) TextView messageLabel;
        @BindView(R.id.messageValue) TextView messageValue;

        @BindView(R.id.userTip) TextView userTip;

        @BindView(R.id.buttonDelete) Button buttonDelete;

        /**
         * Both are resolved in onBindViewHolder from the "receipt_uuid" and "index" key pairs.
         * Only attachedReceiptPosition gates the Delete listener.
         */
        public Receipt attachedReceipt;
        public ReceiptPosition attachedReceiptPosition;

        public MessageViewHolderReceiptPosition(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(fieldLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(messageLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(userTip, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(nameValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(fieldValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(messageValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(buttonDelete, FontUtils.Fonts.ROBOTO_LIGHT);

            // Delete passes the position, an empty string and true to updateReceiptPositionLink,
            // then drops the row at once, with no confirmation callback.
            buttonDelete.setOnClickListener(view -> {
                if(attachedReceiptPosition == null) return;

                dataManager.updateReceiptPositionLink(attachedReceiptPosition, "",true);

                int adapterPosition = getAdapterPosition();
                messagesAdapter.removeItem(adapterPosition);
                messagesAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Card for an error on a transaction, showing its type, category, account, date and amount
     * beside the error details.
     */
    public class MessageViewHolderTransactions extends RecyclerView.ViewHolder {

        @BindView(R.id.headerLabel) TextView headerLabel;
        @BindView(R.id.typeLabel) TextView typeLabel;
        @BindView(R.id.categoryLabel) TextView categoryLabel;
        @BindView(R.id.accountLabel) TextView accountLabel;
        @BindView(R.id.dateLabel) TextView dateLabel;
        @BindView(R.id.amountLabel) TextView amountLabel;

        @BindView(R.id.typeValue) TextView typeValue;
        @BindView(R.id.categoryValue) TextView categoryValue;
        @BindView(R.id.accountValue) TextView accountValue;
        @BindView(R.id.dateValue) TextView dateValue;
        @BindView(R.id.amountValue) TextView amountValue;

        @BindView(R.id.fieldLabel) TextView fieldLabel;
        @BindView(R.id.fieldValue) TextView fieldValue;

        @BindView(R.id.messageLabel) TextView messageLabel;
        @BindView(R.id.messageValue) TextView messageValue;

        @BindView(R.id.userTip) TextView userTip;

        @BindView(R.id.buttonEdit) Button buttonEdit;
        @BindView(R.id.buttonDelete) Button buttonDelete;

        /**
         * Set on each bind when the "uuid" pair resolves. A null value disables both buttons.
         */
        public TransactionInfo attachedTransaction;

        public MessageViewHolderTransactions(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FontUtils.set(headerLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(categoryLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(accountLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(dateLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(amountLabel, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(fieldLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(messageLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(typeLabel, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(userTip, FontUtils.Fonts.ROBOTO_LIGHT);

            FontUtils.set(categoryValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(accountValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(dateValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(amountValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(fieldValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(messageValue, FontUtils.Fonts.ROBOTO_BOLD);
            FontUtils.set(typeValue, FontUtils.Fonts.ROBOTO_BOLD);

            FontUtils.set(buttonDelete, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(buttonEdit, FontUtils.Fonts.ROBOTO_LIGHT);

            // editTransactionWithCheck receives the fragment's context and false. The row is
            // removed as soon as that call returns, whatever the edit leads to.
            buttonEdit.setOnClickListener(view -> {
                if (attachedTransaction == null) return;

                dataManager.editTransactionWithCheck(NotificationList.this.getContext(), attachedTransaction, false);
                int adapterPosition = getAdapterPosition();
                messagesAdapter.removeItem(adapterPosition);
                messagesAdapter.notifyDataSetChanged();
            });

            // The row is removed only when deleteTransactionWithConfirm invokes the callback. The
            // position is read at that time, as in the other delete listeners.
            buttonDelete.setOnClickListener(view -> {
                if(attachedTransaction == null) return;

                dataManager.deleteTransactionWithConfirm(getContext(), attachedTransaction, (aBoolean) -> {
                    int adapterPosition = getAdapterPosition();
                    messagesAdapter.removeItem(adapterPosition);
                    messagesAdapter.notifyDataSetChanged();
                });

            });

        }
    }

}
