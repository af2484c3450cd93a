package com.alrimex.ch.tv.android.network.endpoint;

import com.alrimex.ch.tv.android.model.Plan;
import com.alrimex.ch.tv.android.model.Quota;
import com.alrimex.ch.tv.android.model.Recording;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.DeletedStatus;

/**
 * REST API for the PVR services
 */
public interface PvrEndpoint {

	//region Plans management

	/**
	 * Returns a list of all plans of the user
	 * @param withRecs when true, more details of the recording are returned
	 * @param getEPG	when true, EPG data of plans are returned
	 * @return list of plans or an error
	 */
	@GET("/pvr/plans")
	List<Plan> getPlans(
		@Query("withRecs") boolean withRecs,
		@Query("getEPG") boolean getEPG
	) throws ApiException;


	/**
	 * Returns a plan details of the user
	 * @param planId the plan id
	 * @param withRecs when true, more details of the recording are returned
	 * @return the plan or an error
	 */
	@GET("/pvr/plans/{planId}")
	Plan getPlan(
		@Path("planId") long planId,
		@Query("withRecs") boolean withRecs
	) throws ApiException;

	/**
	 * Schedules a new Plan
	 * @param broadcastId the id of the broadcast
	 * @param withRecs when true, more details of the recording are returned
	 * @param getEPG when true, EPG data of recording are returned
	 * @return Plan or an error
	 */
	@POST("/pvr/schedule/plan/{broadcastId}")
	Plan schedulePlan(
		@Path("broadcastId") long broadcastId,
		@Query("withRecs") boolean withRecs,
		@Query("getEPG") boolean getEPG
	) throws ApiException;

	/**
	 * Deletes a plan.
	 * @param planId the planId of the plan
	 * @param keepBefore When true, recordings started before now, are kept, otherwise deleted
	 * @return the deletion status or an error
	 */
	@DELETE("/pvr/plans/{planId}")
	DeletedStatus deletePlan(
		@Path("planId") long planId,
		@Query("keepBefore") boolean keepBefore
	) throws ApiException;

	/**
	 * Updates the archive status of the plan
	 * @param planId the planId of the plan
	 * @param setArchive new archive status
	 * @return operation's success
	 */
	@POST("/pvr/plans/archive/{planId}/{setArchived}")
	boolean archivePlans(
		@Path("planId") long planId,
		@Path("setArchived") boolean setArchive
	) throws ApiException;

	//endregion


	//region Recordings management

	/**
	 * Returns a list of all recordings of the user
	 * @param getEPG when true, EPG data of recording are returned
	 * @param sortingType the type to sort the recordings
	 * @param limit the maximum of recordings returned
	 * @return list of recordings or an error
	 */
	@GET("/pvr/recordings")
	List<Recording> getRecordings(
			@Query("getEPG") boolean getEPG,
			@Query("sortingType") String sortingType,
			@Query("states") String states,
			@Query("limit") int limit
	) throws ApiException;

	/**
	 * Returns a recording details of the user
	 * @param recordingId the recording id
	 * @return the recording or an error
	 */
	@GET("/pvr/recordings/{recordingId}")
	Recording getRecording(
		@Path("recordingId") long recordingId
	) throws ApiException;

	/**
	 * Schedules a new recording
	 * @param broadcastId the id of the broadcast
	 * @return Recording or an error
	 */
	@POST("/pvr/schedule/{broadcastId}")
	Recording scheduleRecording(
		@Path("broadcastId") long broadcastId
	) throws ApiException;

	/**
	 * Deletes a recording
	 * @param recordingId the recordingId of the recording
	 * @return the deletion status or an error
	 */
	@DELETE("/pvr/recordings/{recordingId}")
	DeletedStatus deleteRecording(
			@Path("recordingId") long recordingId
	) throws ApiException;

	/**
	 * Updates the archive status of the recording
	 * @param recordingId the recording ID
	 * @param setArchive new archive status
	 * @return operation's success
	 */
	@POST("/pvr/archive/{recordingId}/{setArchived}")
	boolean archiveRecording(
		@Path("recordingId") long recordingId,
		@Path("setArchived") boolean setArchive
	) throws ApiException;

	/**
	 * Ensures storage for the given amount of recording time
	 * @param recordTimeMinutes the amount of minutes
	 */
	@POST("/pvr/ensureStorage/{minutesAmount}")
	Response ensureStorage(
		@Path("minutesAmount") int recordTimeMinutes
	) throws ApiException;

	//endregion


	//region Quota management

	/**
	 * Returns the quota left and used by the user
	 * @return the quota of the user or an error
	 */
	@GET("/pvr/quota")
	Quota getQuota() throws ApiException;

	//endregion
}
