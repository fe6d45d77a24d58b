// Stand-in for com.squareup.JobService (an unserved keep-alive SDK's job service): it schedules no work.
package com.squareup;

import android.app.job.JobParameters;

public class JobService extends android.app.job.JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
