package net.brisabex.android_v2.view.fragments.debts.enums;

/**
 * Whether current (open) or done (settled) debts are shown. Passed through bundles by name.
 */
public enum ShowCompletionMode {
    CURRENT,
    DONE
}
