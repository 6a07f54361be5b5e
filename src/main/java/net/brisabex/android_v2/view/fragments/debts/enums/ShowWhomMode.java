package net.brisabex.android_v2.view.fragments.debts.enums;

/**
 * Which side of the debts is shown: what I owe, or what others owe to me. Passed through bundles
 * by name.
 */
public enum ShowWhomMode {
    I_OWE,
    HE_OWES_TO_ME
}
