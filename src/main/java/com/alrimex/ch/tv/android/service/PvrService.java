/*
 * Singleton exposing the PVR REST calls for plans, quota, recordings, storage and archiving, each
 * forwarded to the PVR endpoint held by the shared AuthenticatedRestClient. Each method looks up
 * the endpoint on every call rather than caching it, so it always uses whatever endpoint the
 * client returns at that moment. Arguments and results pass through unchanged, and ApiException
 * from the endpoint reaches the caller. The first getInstance call binds the client from its
 * Context, and release clears that binding together with the static instance.
 */
package com.alrimex.ch.tv.android.service;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Quota;
import com.alrimex.ch.tv.android.model.Recording;
import com.alrimex.ch.tv.android.network.endpoint.PvrEndpoint;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.AuthenticatedRestClient;
import unnamed.DeletedStatus;
import unnamed.EndpointBase;

/**
 * {@link com.alrimex.ch.tv.android.network.endpoint.PvrEndpoint endpoint} reference implementation.
 * It is implemented as singleton. Implemented access to provided rest methods.
 */
public class PvrService extends EndpointBase implements PvrEndpoint {


    private static PvrService instance;

    private AuthenticatedRestClient manager;

    /**
     * Method which return instance of current singleton.
     * @param context of current application.
     * @return instance of {@link PvrService}
     */
    public synchronized static PvrService getInstance(Context context){
        // The Context only matters on the first call; later calls return the existing instance
        // regardless of their argument.
        if(instance == null){
            instance = new PvrService(context);
        }
        return instance;
    }

    private PvrService(Context context) {
        this.manager = AuthenticatedRestClient.getInstance(context);
    }

    @Override
    public List<Plan> getPlans(@Query("withRecs") boolean withRecs,@Query("getEPG")boolean getEPG) throws ApiException {
        // withRecs and getEPG travel as query flags on the endpoint request; this method does not
        // filter or alter the returned plans.
        return manager.getPvrEndpoint().getPlans( withRecs,getEPG);
    }

    @Override
    public Quota getQuota() throws ApiException {
        return manager.getPvrEndpoint().getQuota();
    }

    @Override
    public List<Recording> getRecordings(@Query("getEPG") boolean getEPG, @Query("sortingType") String sortingType,
                                         @Query("states") String states,@Query("limit") int limit) throws ApiException {
        return manager.getPvrEndpoint().getRecordings(getEPG,sortingType,states,limit);
    }

    /**
     * Returns the raw Retrofit Response instead of a parsed model, so callers read the status and
     * body themselves.
     */
    @Override
    public Response ensureStorage(@Path("minutesAmount") int minutesAmount)throws ApiException {
        return manager.getPvrEndpoint().ensureStorage(minutesAmount);
    }

    @Override
    public Plan getPlan(@Path("planId") long planId, @Query("withRecs") boolean withRecs)throws ApiException {
        return manager.getPvrEndpoint().getPlan(planId,withRecs);
    }

    /**
     * keepBefore is sent as a query flag alongside the plan id in the path.
     */
    @Override
    public DeletedStatus deletePlan(@Path("planId") long planId, @Query("keepBefore") boolean keepBefore)
            throws ApiException {
        return manager.getPvrEndpoint().deletePlan(planId,keepBefore);
    }

    @Override
    public Recording getRecording(@Path("recordingId") long recId)throws ApiException {
        return manager.getPvrEndpoint().getRecording(recId);
    }

    @Override
    public DeletedStatus deleteRecording(@Path("recordingId") long recId) throws ApiException {
        return manager.getPvrEndpoint().deleteRecording(recId);
    }

    /**
     * Scheduling takes a broadcast id, not a plan or recording id; schedulePlan below uses the
     * same path key.
     */
    @Override
    public Recording scheduleRecording(@Path("broadcastId") long broadcastId) throws ApiException {
        return manager.getPvrEndpoint().scheduleRecording(broadcastId);
    }

    @Override
    public Plan schedulePlan(@Path("broadcastId") long broadcastId, @Query("withRecs") boolean withRecs,
                             @Query("getEPG") boolean getEPG) throws ApiException {
        return manager.getPvrEndpoint().schedulePlan(broadcastId,withRecs,getEPG);
    }

    /**
     * Both arguments are declared as path values, so the archive flag becomes part of the URL path
     * rather than a query parameter; archivePlans follows the same pattern.
     */
    @Override
    public boolean archiveRecording(@Path("recordingId") long recId,@Path("setArchived") boolean setArchived)
            throws ApiException {
        return manager.getPvrEndpoint().archiveRecording(recId,setArchived);
    }

    @Override
    public boolean archivePlans(@Path("planId") long planId,@Path("setArchived") boolean setArchived)
            throws ApiException {
        return manager.getPvrEndpoint().archivePlans(planId,setArchived);
    }

    @Override
    public void release() {
        // After release, manager is null and this object must not be used again; getInstance then
        // builds a fresh service.
        instance = null;
        manager = null;
    }
}
