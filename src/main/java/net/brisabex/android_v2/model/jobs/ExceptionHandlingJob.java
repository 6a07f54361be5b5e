/*
 * Base for jobs that may throw checked exceptions: the library's run, cancel and reschedule
 * callbacks are final and forward to overridable hooks, rethrowing any Throwable wrapped in a
 * RuntimeException. Subclasses implement onRunJobCatching and may override onCancelJob or
 * onRescheduleJob, which do nothing by default.
 */
package net.brisabex.android_v2.model.jobs;

import com.evernote.android.job.Job;

public abstract class ExceptionHandlingJob extends Job {
    protected abstract Result onRunJobCatching(Job.Params params) throws Throwable;

    @Override
    protected final void onCancel() {
        try {
            onCancelJob();
        }
        catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    protected void onCancelJob() {
    }

    @Override
    protected final void onReschedule(int newJobId) {
        try {
            onRescheduleJob(newJobId);
        }
        catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    protected void onRescheduleJob(int newJobId) {
    }

    @Override
    protected final Result onRunJob(Params params) {
        try {
            return onRunJobCatching(params);
        }
        catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }
}
