/*
 * Maps both EvernoteUpdateTask tags to a fresh EvernoteUpdateTask and returns null for any other
 * tag, which the job library reads as not handled here.
 */
package net.brisabex.android_v2.model.jobs;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

//Фабрика заданий для Android Job
public class AndroidJobCreator implements JobCreator {
    @Override
    public Job create(String tag) {
        if (!EvernoteUpdateTask.TASK_TAG_PERIODIC.equals(tag) && !EvernoteUpdateTask.TASK_TAG_NOW.equals(tag)) {
            return null;
        }
        return new EvernoteUpdateTask();
    }
}
