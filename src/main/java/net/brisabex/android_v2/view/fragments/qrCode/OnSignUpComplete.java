/*
 * Callback that receives the result of an FTS registration together with a login string.
 */
package net.brisabex.android_v2.view.fragments.qrCode;

import net.brisabex.android_v2.model.data.asyncTasks.qrCode.FtsRegistrationTask;

public interface OnSignUpComplete {
    void onSignUpComplete(FtsRegistrationTask.FtsSingUpResult signupResult, String login);
}
