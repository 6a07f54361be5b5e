/*
 * Shows one row per account with its name and an admin/user radio choice, where admin stands for a
 * granted flag. The constructor pairs each account with the first access record for the same uuid
 * and turns the pair into a descriptor. Radio changes in a row write straight back into that row's
 * descriptor. getAccountDescriptors returns the same list, so a caller reads the flags as the user
 * left them.
 */
package net.brisabex.android_v2.view.fragments.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.AccountAccess;
import net.brisabex.android_v2.view.utils.FontUtils;

class AccountAccessAdapter  extends RecyclerView.Adapter<AccountAccessAdapter.AccountViewHolder> {

    /**
     * Holds exactly one descriptor per account, in the order the accounts were given. It is built
     * once, so row positions always map to the same account.
     */
    private final List<AccountAccessDescriptor> values;
    public AccountAccessAdapter(List<Account> values, List<AccountAccess> accesses) {
        List<AccountAccess> accessContainer = new ArrayList<>(accesses);
        // For each account, the accesses are scanned for the first record with an equal uuid. With
        // n accounts and m accesses this makes up to n×m comparisons, and an account with no match
        // gets an empty Optional.
        this.values = Stream.of(values).map(a -> new AccountAccessDescriptor(a,
                Stream.of(accessContainer).filter(aa -> aa.realmGet$account_uuid().equals(a.realmGet$uuid())).findFirst())).toList();
    }

    @Override
    public AccountAccessAdapter.AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // создаем новый элемент таблицы
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_membler_account_access, parent, false);
        return new AccountAccessAdapter.AccountViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AccountAccessAdapter.AccountViewHolder holder, int position) {
        AccountAccessDescriptor item = getItem(position);
        holder.name.setText(item.name);
        // If this changes the checked button, the holder's listener runs, but it reads the same
        // choice back, so binding never alters a descriptor.
        holder.rgRole.check(item.granted ? R.id.rbAdmin : R.id.rbUser);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public AccountAccessDescriptor getItem(int position) {
        return values.get(position);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.rgRole)
        RadioGroup rgRole;
        @BindView(R.id.rbAdmin)
        RadioButton rbAdmin;
        @BindView(R.id.rbUser)
        RadioButton rbUser;

        public AccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtils.set(name, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(rbAdmin, FontUtils.Fonts.ROBOTO_LIGHT);
            FontUtils.set(rbUser, FontUtils.Fonts.ROBOTO_LIGHT);
            rgRole.setOnCheckedChangeListener((group, checkedId) -> {
                // The position is read at change time, not captured in the constructor, because
                // the holder is reused for other rows. NO_POSITION means the holder has no current
                // row, so the change is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                AccountAccessDescriptor aa = getItem(position);
                // Any id other than the two buttons, such as -1 when the group is cleared, leaves
                // granted as it was.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rbAdmin:
                        aa.granted = true;
                        break;
                    case R.id.rbUser:
                        aa.granted = false;
                        break;
                }
            });
        }
    }

    static class AccountAccessDescriptor{
        final String account_uuid;
        private final String name;
        boolean granted;
        public AccountAccessDescriptor(Account a, Optional<AccountAccess> aa){
            this.account_uuid = a.realmGet$uuid();
            this.name = a.realmGet$name();
            // Granted is true only when a matching access exists and its access name equals
            // "edit". Both an empty Optional and any other name give false.
            this.granted = aa.map(aaa -> "edit".equals(aaa.realmGet$access_name())).orElse(false);
        }
    }

    /**
     * Returns the live internal list, not a copy, so it reflects every toggle made in the rows.
     */
    public List<AccountAccessDescriptor> getAccountDescriptors(){
        return values;
    }
}
