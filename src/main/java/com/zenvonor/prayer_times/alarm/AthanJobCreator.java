/*
 * Builds an AthanAlarmJob only for the "TAG_ALARM_JOB" tag and returns null for any other tag.
 */
package com.zenvonor.prayer_times.alarm;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class AthanJobCreator implements JobCreator
{
    @Override
    public Job create(String tag)
    {
        if ("TAG_ALARM_JOB".equals(tag))
        {
            return new AthanAlarmJob();
        }
        return null;
    }
}
