/*
 * Declares Retrofit endpoints for staff and child reads, bookings, media, notifications and
 * several logins. Two calls can leave the API host: requestChatCompletion and
 * fetchAvailableCentres take their target from a @Url argument and an Authorization value.
 * getYoutubeFeed names an absolute URL. Every other relative path resolves against the client's
 * base URL. GET calls place ids in path segments matched by @Path name, and POST calls serialise a
 * caller-built JsonObject. Each method ends in a Continuation, so Kotlin code calls it as a
 * suspend function and gets a Response whose body() is null when the HTTP status is not
 * successful.
 */
package app.error;

import au.com.dortelio.entity.AddAttendanceResultEntity;
import au.com.dortelio.entity.AvailableCentreEntity;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BookingRoomEntity;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.entity.ChatCompletionEntity;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.entity.ChildPermissionEntity;
import au.com.dortelio.entity.DayAvailabilityEntity;
import au.com.dortelio.entity.EvacuationEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.NotificationEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.TimeSheetEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import au.com.dortelio.entity.DiaryEntity;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface for the sign-in, library, child and record calls that app/remote makes
 * through {@code (target as ChildcareApi)}. The endpoints, paths and types are those of
 * {@link OwnaApi}; relative paths resolve against the base URL of the client built by
 * {@link app.network.ApiClientFactory}.
 */
public interface ChildcareApi {

    /**
     * Staff members decode as UserEntity, the same type this interface uses for children and
     * visitors. The list type alone does not tell them apart.
     */
    @GET("staff/getall/{centreId}/{uid}/{tkn}")
    Object getAllStaff(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The reply is only a BaseEntity status. The evaluation content is entirely in the caller's
     * body.
     */
    @POST("curriculum/experience/evaluation")
    Object submitExperienceEvaluation(@Body JsonObject body,
                                      Continuation<? super Response<BaseEntity>> continuation);

    @GET("centres/weather/{CentreId}/{location}")
    Object getCentreWeather(@Path("CentreId") String centreId,
                            @Path("location") String location,
                            Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * An absolute url argument replaces the base URL, and a relative one resolves against it. The
     * token is sent verbatim as the Authorization value, so any scheme prefix must already be in
     * the string. A null token leaves the header out.
     */
    @POST
    Object requestChatCompletion(
            @Body JsonObject body,
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<ChatCompletionEntity>> continuation);

    /**
     * A body-only write. The item and borrower must be identified inside the JsonObject, because
     * the URL carries no ids.
     */
    @POST("library/borrow")
    Object borrowLibraryItem(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The unversioned nappy-changes path decodes each item as UserEntity. getNappyReports reads
     * the v3 path as NappyReportEntity, so the two replies are not interchangeable at the call
     * site.
     */
    @GET("tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId}")
    Object getNappyChanges(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Posts to staff/diary/update and reads back only a BaseEntity status.
     */
    @POST("staff/diary/update")
    Object updateDalveLix(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff locations decode as UserEntity items.
     */
    @GET("staff/location/{centreId}/{uid}/{tkn}")
    Object getStaffLocations(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The v2 path takes a JsonObject like every other write, so the client does not check the body
     * layout. Any such check happens on the server.
     */
    @POST("centres/welterex/add/v2")
    Object addWelteRexV2(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/reflection/update")
    Object updateReflection(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * filter comes before date in both the URL and the parameter list, so the two orders agree
     * here. For filter f and date d, the path ends in .../f/d.
     */
    @GET("tasks/checklistbydate/{centreId}/{uid}/{tkn}/{filter}/{date}")
    Object getChecklistsByDate(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("filter") String filter,
                               @Path("date") String date,
                               Continuation<? super Response<List<ChecklistEntity>>> continuation);

    /**
     * weekStarting is inserted as given after the filter segment. The interface does not check its
     * format.
     */
    @GET("bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting}")
    Object getWeeklyVacancies(@Path("centreId") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              @Path("filter") String filter,
                              @Path("weekStarting") String weekStarting,
                              Continuation<? super Response<List<DayAvailabilityEntity>>> continuation);

    /**
     * Same parameter layout as getMediaDetails: postId leads the URL but comes last among the path
     * parameters.
     */
    @GET("media/getrelatedposts/{postId}/{centreid}/{uid}/{tkn}")
    Object getRelatedMediaPosts(@Path("centreid") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("postId") String postId,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The left-menu data is decoded as a list of RoomEntity, so the reply must be a JSON array.
     */
    @GET("staff/dataforleftmenu/{centreId}/{uid}/{tkn}")
    Object getLeftMenuData(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           Continuation<? super Response<List<RoomEntity>>> continuation);

    /**
     * The invitation details travel in the body. The reply is a status only.
     */
    @POST("families/invite")
    Object inviteFamily(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * A body-only write that returns a BaseEntity status.
     */
    @POST("children/handover/add")
    Object addChildHandover(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The login response body is a UserEntity.
     */
    @POST("users/freemium/login")
    Object loginFreemium(@Body JsonObject body,
                         Continuation<? super Response<UserEntity>> continuation);

    /**
     * A tracking write that reads back only a status.
     */
    @POST("children/branotor/track")
    Object trackBranoTor(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns one EvacuationEntity for the centre. updateEvacuation posts changes to
     * centres/evacuation/update.
     */
    @GET("centres/evacuation/{centreid}/{uid}/{tkn}")
    Object getEvacuationPlan(@Path("centreid") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<EvacuationEntity>> continuation);

    /**
     * attendanceDate and then roomId follow the token. The date string is inserted as given, so
     * its format is set by the caller.
     */
    @GET("tasks/attendances/byweek/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}")
    Object getWeeklyAttendances(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("attendanceDate") String attendanceDate,
                                @Path("roomId") String roomId,
                                Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * Tracking write on newsletter/track. The newsletters themselves are read by getNewsletters
     * below.
     */
    @POST("newsletter/track")
    Object trackNewsletter(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /** The centre's newsletters (documents with a title and a file URL), read as DiaryEntity. */
    @GET("newsletters/{centreId}/{uid}/{tkn}")
    Object getNewsletters(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * The trailing slash is kept in the relative path, so the request URL ends in "/" after it is
     * resolved against the base URL.
     */
    @POST("bookings/waitlist/")
    Object addToWaitlist(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Activity tracking for media, reported through the body, with a status reply.
     */
    @POST("media/activity/track")
    Object trackMediaActivity(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Creates a post from the body. Pinning and comments use the separate media/post/pin and
     * media/comments paths.
     */
    @POST("media/post")
    Object addMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a message-board comment. Deletion uses staff/messageboard/comment/delete.
     */
    @POST("staff/messageboard/comment")
    Object addMessageBoardComment(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Each element of the parents/getlistchild reply decodes as ChildPermissionEntity.
     */
    @GET("parents/getlistchild/{centreId}/{uid}/{tkn}")
    Object getChildPermissions(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<ChildPermissionEntity>>> continuation);

    /**
     * POST used as a read: the body carries the query, and the reply is a list of MediaEntity.
     */
    @POST("posts/related")
    Object getRelatedPosts(@Body JsonObject body, Continuation<? super Response<List<MediaEntity>>> continuation);

    /**
     * Writes to centre/velnovex/update with the caller's body. The reply is a status only.
     */
    @POST("centre/velnovex/update")
    Object updateStaffMeeting(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The path starts with filterBy while centreId is the first parameter. This endpoint also
     * takes skip before limit. For example, skip 40 and limit 20 builds ".../40/20", the opposite
     * of the limit/skip endpoints.
     */
    @GET("children/attendances/{filterBy}/{centreId}/{childId}/{uid}/{tkn}/{skip}/{limit}")
    Object getChildAttendances(@Path("centreId") String centreId,
                               @Path("filterBy") String filterBy,
                               @Path("childId") String childId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("skip") int skip,
                               @Path("limit") int limit,
                               Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * Adds a private note. getPrivateNotes in CentreApi reads them back as ReportEntity items.
     */
    @POST("tasks/privatenotes/add")
    Object addPrivateNote(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Decoded as a BaseEntity, the same type as the write statuses in this interface.
     */
    @GET("loyaltypoints/user/{centreId}/{uid}/{tkn}")
    Object getLoyaltyPoints(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a media comment named in the body.
     */
    @POST("media/comments/delete")
    Object deleteMediaComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * An absolute URL in the annotation overrides the base URL, so this request never goes to the
     * app's API host. The query string is fixed in the annotation, and the body comes back raw.
     */
    @GET("https://www.youtube.com/feeds/videos.xml?playlist_id=PLAYLIST_ID")
    Object getYoutubeFeed(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Feedback for a post travels in the body, and a status comes back.
     */
    @POST("posts/feedback/add")
    Object addPostFeedback(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Same path and signature as addCheckOutComment in CentreApi.
     */
    @POST("staff/checkout/comments")
    Object addCheckOutComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a note under tasks/notes/add. This is separate from the private-note path used by
     * addPrivateNote.
     */
    @POST("tasks/notes/add")
    Object addNote(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a child document from the body. getChildDocuments in CentreApi lists them.
     */
    @POST("children/document/add")
    Object addChildDocument(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * reportDate is the only selector after the token. Unlike getChecklistsByDate, this path has
     * no filter segment.
     */
    @GET("tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate}")
    Object getChecklistsByType(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("reportDate") String reportDate,
                               Continuation<? super Response<List<ChecklistEntity>>> continuation);

    /**
     * limit comes before skip here, the reverse of getChildAttendances. With limit 20 and skip 40,
     * the path ends in .../20/40 and asks for items 41 to 60.
     */
    @GET("notifications/staff/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object getStaffNotifications(@Path("centreid") String centreId,
                                 @Path("uid") String uid,
                                 @Path("tkn") String token,
                                 @Path("limit") int limit,
                                 @Path("skip") int skip,
                                 Continuation<? super Response<List<NotificationEntity>>> continuation);

    /**
     * Personal documents decode as SettingEntity items.
     */
    @GET("staff/personaldocuments/{centreId}/{uid}/{tkn}")
    Object getPersonalDocuments(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * v2 is part of the updatev2 segment, not a separate segment.
     */
    @POST("tasks/calvotor/updatev2")
    Object updateCalvoTor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Unlike most writes here, this one returns a list of AddAttendanceResultEntity, so callers
     * can inspect per-entry results and not just a single status.
     */
    @POST("tasks/attendances/v2/update")
    Object updateAttendances(@Body JsonObject body,
                             Continuation<? super Response<List<AddAttendanceResultEntity>>> continuation);

    /**
     * Regular visitors use the visitors/regular/get path, which is separate from the general
     * visitor list, and decode as UserEntity.
     */
    @GET("visitors/regular/get/{centreid}/{uid}/{tkn}")
    Object getRegularVisitors(@Path("centreid") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * A single event id still yields a List of CalendarEntity. Callers read the first element and
     * must handle an empty list.
     */
    @GET("events/getbyid/{centreid}/{uid}/{tkn}/{eventid}")
    Object getEventById(@Path("centreid") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        @Path("eventid") String eventId,
                        Continuation<? super Response<List<CalendarEntity>>> continuation);

    /**
     * The body must name the day to cancel, because the URL has no id.
     */
    @POST("bookings/casualday/cancel")
    Object cancelCasualDay(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * All children for the centre, decoded as UserEntity items.
     */
    @GET("children/get/{centreId}/{uid}/{tkn}")
    Object getChildren(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Personal timesheet for a week, typed as TimeSheetEntity. Compare getTimesheet, which returns
     * a raw body keyed by startDate.
     */
    @GET("staff/timesheet/personal/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object getPersonalTimesheet(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("weekStarting") String weekStarting,
                                Continuation<? super Response<List<TimeSheetEntity>>> continuation);

    /**
     * Same dynamic target and Authorization handling as requestChatCompletion, but sent as a GET
     * whose reply is a list of AvailableCentreEntity.
     */
    @GET
    Object fetchAvailableCentres(
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<List<AvailableCentreEntity>>> continuation);

    /**
     * Writes evacuation changes. getEvacuationPlan reads the single EvacuationEntity.
     */
    @POST("centres/evacuation/update")
    Object updateEvacuation(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The centre-level acknowledgement path. acknowledgeDalroNia uses staff/documents/acknowledge.
     */
    @POST("centre/documents/acknowledge")
    Object acknowledgeCentreDocument(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Posts to notifications/push. The SMS variant uses notifications/sms/push.
     */
    @POST("notifications/push")
    Object pushNotification(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff fields travel in the body. updateUser in CentreApi posts to users/update instead.
     */
    @POST("staff/update")
    Object updateStaff(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * PIN login returns a UserEntity, like loginFreemium.
     */
    @POST("staff/login/pin")
    Object loginStaffByPin(@Body JsonObject body,
                           Continuation<? super Response<UserEntity>> continuation);

    /**
     * childId sits between centreId and uid, so the URL is .../c/ch/u/t. The parameter list
     * follows that same order.
     */
    @GET("children/bookingroom/{centreId}/{childId}/{uid}/{tkn}")
    Object getChildBookingRooms(@Path("centreId") String centreId,
                                @Path("childId") String childId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                Continuation<? super Response<List<BookingRoomEntity>>> continuation);

    /**
     * Updates a board from the body. addBoard and addBoardList in CentreApi create boards and
     * lists under the boards/ prefix.
     */
    @POST("boards/update")
    Object updateBoard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Policy feedback goes to centres/policies/feedback. QIP feedback uses centres/qip/feedback.
     */
    @POST("centres/policies/feedback")
    Object submitPolicyFeedback(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);
}
