/*
 * Declares Retrofit endpoints for media, galneza records, curriculum, messages, check-in and child
 * data. Each method ends in a Kotlin Continuation, so Kotlin code calls it as a suspend function,
 * and Retrofit builds and sends the request when it is awaited. GET methods put ids, uid and token
 * into path segments matched by @Path name, not by position. POST methods send a caller-built
 * JsonObject through the client's converter. Every reply is wrapped in Response, so a non-2xx
 * status arrives as an unsuccessful Response with a null body(), and only network or conversion
 * failures throw.
 */
package app.error;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.CheckInResultEntity;
import au.com.dortelio.entity.GarnoToEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.ProgramEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.UnreadMessageEntity;
import au.com.dortelio.entity.UploadTagEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface for the centre, attendance and staff calls that app/remote makes through
 * {@code (target as CentreApi)}. The endpoints, paths and types are those of
 * {@link OwnaApi}; relative paths resolve against the base URL of the client built by
 * {@link app.network.ApiClientFactory}.
 */
public interface CentreApi {

    @GET("media/getdetails/{postId}/{centreid}/{uid}/{tkn}")
    Object getMediaDetails(
            @Path("centreid") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("postId") String postId,
            Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Reads the tasks/galneza/get path with one id after the token and converts the reply to a
     * list of InjuryEntity. getChildInjuryReports, at the end of this interface, uses the same
     * prefix with child in place of get and a child id in the last segment.
     */
    @GET("tasks/galneza/get/{centreId}/{uid}/{tkn}/{id}")
    Object getInjuryReports(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("id") String id,
            Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * Write endpoint whose reply is read as a BaseEntity. The body fields are defined by the
     * caller's JsonObject.
     */
    @POST("tasks/attendances/secondentry")
    Object addSecondEntryAttendance(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Categories come back as a plain list of strings.
     */
    @GET("library/categories/{uid}/{tkn}/{centreId}")
    Object getLibraryCategories(@Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<List<String>>> continuation);

    /**
     * The caller sets every field of the body, and the reply is read only as a BaseEntity status.
     * acknowledgeCentreDocument posts to centre/documents/acknowledge, a separate path.
     */
    @POST("staff/documents/acknowledge")
    Object acknowledgeDalroNia(@Body JsonObject body,
                                    Continuation<? super Response<BaseEntity>> continuation);

    /**
     * No uid or token appears in the URL of a body-only write like this one. Any identity the
     * server needs must travel in the JsonObject or in headers the client adds.
     */
    @POST("children/medication/add")
    Object addChildMedication(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Typed as one UploadTagEntity, not a list. With a JSON converter, a reply whose top level is
     * an array fails conversion, and the suspend call throws instead of returning a Response.
     */
    @GET("tasks/gettags/{centreId}/{uid}/{tkn}")
    Object getUploadTags(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<UploadTagEntity>> continuation);

    /**
     * Posting a goal returns the child's goal list, not a BaseEntity status.
     */
    @POST("children/goals")
    Object addGarnoTo(@Body JsonObject body,
                        Continuation<? super Response<List<GarnoToEntity>>> continuation);

    /**
     * The path starts with the singular centre/, not centres/. Each spelling is a distinct URL, so
     * copying a prefix from another call changes the endpoint.
     */
    @POST("centre/forms/add")
    Object addCentreForm(@Body JsonObject body,
                         Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads one UnreadMessageEntity object, not a list. The uid and token segments follow the
     * centre id in the usual order.
     */
    @GET("staff/messageboard/unread/{centreId}/{uid}/{tkn}")
    Object getUnreadMessages(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<UnreadMessageEntity>> continuation);

    /**
     * A date and a region only, with no centre, uid or token. The date string is inserted as
     * given, so the format is set by the caller.
     */
    @GET("weather/{date}/{region}")
    Object getWeatherByDate(@Path("date") String date,
                            @Path("region") String region,
                            Continuation<? super Response<List<InfoEntity>>> continuation);

    @POST("users/update")
    Object updateUser(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("tasks/bottles/receipt")
    Object addBottleReceipt(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The reply is only a BaseEntity status. A non-2xx code comes back as an unsuccessful
     * Response, not an exception, so callers must check isSuccessful before treating the device as
     * signed out.
     */
    @POST("parents/device/signout")
    Object signOutParentDevice(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Shares the tasks/nappychanges prefix with the nappy-change reads and deletes. This path
     * updates the entry that the body describes.
     */
    @POST("tasks/nappychanges/update")
    Object updateNappyChange(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Plural path with no excursion id. getChildExcursion adds an excursionId segment and uses the
     * same DiaryEntity list type.
     */
    @GET("children/getexcursions/{centreid}/{uid}/{tkn}")
    Object getChildExcursions(@Path("centreid") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<DiaryEntity>>> continuation);

    @GET("curriculum/getdetails/{centreId}/{userId}/{token}/{programId}")
    Object getCurriculumDetails(@Path("centreId") String centreId,
                                @Path("userId") String userId,
                                @Path("token") String token,
                                @Path("programId") String programId,
                                Continuation<? super Response<List<ProgramEntity>>> continuation);

    @POST("tasks/sunscreen/delete")
    Object deleteSunscreen(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Sends only post and centre ids. The result is the list of liking users, read as UserEntity.
     */
    @GET("media/likes/get/{postId}/{centreId}")
    Object getPostLikes(@Path("postId") String postId,
                        @Path("centreId") String centreId,
                        Continuation<? super Response<List<UserEntity>>> continuation);

    @POST("staff/messageboard/pin")
    Object pinMessageBoardPost(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * childId comes before uid and token here, while getChildGoals and getPrivateNotes put childId
     * after the token.
     */
    @GET("children/documents/{centreId}/{childId}/{uid}/{tkn}")
    Object getChildDocuments(@Path("centreId") String centreId,
                             @Path("childId") String childId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * The extra parentheses only group the string constant. The relative path is
     * curriculum/updatecompleted.
     */
    @POST(("curriculum/updatecompleted"))
    Object updateCurriculumCompleted(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The PIN check-in returns a CheckInResultEntity, not a BaseEntity status.
     */
    @POST("staff/checkinout/pin")
    Object checkInOutByPin(@Body JsonObject body,
                           Continuation<? super Response<CheckInResultEntity>> continuation);

    /**
     * ChildcareApi declares the same path and signature, so either interface can send this write.
     */
    @POST("staff/checkout/comments")
    Object addCheckOutComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/roster/shiftbid")
    Object bidRosterShift(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Unlike checkInOutByPin, this admin variant reads its reply as a plain BaseEntity.
     */
    @POST("staff/checkinout/admin")
    Object checkInOutAdmin(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    @POST("parents/details/update")
    Object updateParentDetails(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    @POST("tasks/temperature/delete")
    Object deleteTemperature(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    @POST("boards/add")
    Object addBoard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns the same GarnoToEntity list type as addGarnoTo, so a posted goal and a fetched list
     * decode the same way.
     */
    @GET("children/goals/{centreId}/{uid}/{tkn}/{childId}")
    Object getChildGoals(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         @Path("childId") String childId,
                         Continuation<? super Response<List<GarnoToEntity>>> continuation);

    /**
     * roomId is inserted as given and percent-encoded, so a slash inside it stays within that one
     * segment.
     */
    @GET("children/today/{centreId}/{uid}/{tkn}/{roomId}")
    Object getTodayChildren(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            @Path("roomId") String roomId,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * v2 is part of the single segment requestaccessv2, not a separate path segment.
     */
    @POST("users/requestaccessv2")
    Object requestAccess(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("boards/list/add")
    Object addBoardList(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("users/log")
    Object logUser(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("tasks/privatenotes/{centreId}/{uid}/{tkn}/{childId}")
    Object getPrivateNotes(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("childId") String childId,
                           Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * status is a free string segment placed after the token. It is URL-encoded but otherwise not
     * checked here.
     */
    @GET("tasks/centresincidentreports/{centreId}/{uid}/{tkn}/{status}")
    Object getCentreIncidentReports(@Path("centreId") String centreId,
                                    @Path("uid") String uid,
                                    @Path("tkn") String token,
                                    @Path("status") String status,
                                    Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * The reply is only a status. It has no per-entry results like those returned by
     * updateAttendances.
     */
    @POST("tasks/attendances/revert")
    Object revertAttendances(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * childId follows the token, unlike getChildDocuments, where it comes before uid.
     */
    @GET("tasks/galneza/child/{centreId}/{uid}/{tkn}/{childId}")
    Object getChildInjuryReports(@Path("centreId") String centreId,
                                 @Path("uid") String uid,
                                 @Path("tkn") String token,
                                 @Path("childId") String childId,
                                 Continuation<? super Response<List<InjuryEntity>>> continuation);
}
