package net.brisabex.android_v2.model.bankIntegration.observer;

/**
 * Listener of one event of a bank model.
 */
public interface IBankEventListener {
    void onComplete();

    void onError(Integer messageId);
}
