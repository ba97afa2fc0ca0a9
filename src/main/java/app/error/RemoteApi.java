/*
 * Declares the app's HTTP endpoints as Retrofit suspend-style methods. Each method takes either
 * path values or a JSON body, plus a Kotlin Continuation as its last parameter, and returns Object
 * because its Response is delivered through that continuation. Most GET calls build their URL from
 * @Path values in the order centre id, user id, token, then any extra segments. Most POST calls
 * send a Gson JsonObject and decode the reply as BaseEntity. Wrapping the result in Response keeps
 * the HTTP status, so callers check it before reading a body. Methods typed ResponseBody hand
 * parsing to the caller.
 */
package app.error;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.CasualEntity;
import au.com.dortelio.entity.ChildDetailEntity;
import au.com.dortelio.entity.ChildNonAttendEntity;
import au.com.dortelio.entity.DayAvailabilityEntity;
import au.com.dortelio.entity.BranoTorEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.FormBuilderEntity;
import au.com.dortelio.entity.HazardEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.MarketEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.MeetingEntity;
import au.com.dortelio.entity.NotificationEntity;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.entity.QipEntity;
import au.com.dortelio.entity.ReEnrollmentEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.SleepReportEntity;
import au.com.dortelio.entity.SmsGroupEntity;
import au.com.dortelio.entity.SunscreenReportEntity;
import au.com.dortelio.entity.TemperatureReportEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface for the timeline, message board, report and roster calls that app/remote
 * makes through {@code (target as RemoteApi)} or {@code (api as RemoteApi)}. The endpoints, paths and types are those of
 * {@link OwnaApi}; relative paths resolve against the base URL of the client built by
 * {@link app.network.ApiClientFactory}.
 */
public interface RemoteApi {

    /**
     * The caller builds the JsonObject; this interface adds no fields, and the configured
     * converter serializes it as the request entity. A non-2xx reply arrives as an unsuccessful
     * Response rather than a BaseEntity.
     */
    @POST("parents/child/signout")
    Object signOutParentChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Same POST-with-body shape as the sign-out call. Only the path differs, and the body content
     * is set entirely by the caller.
     */
    @POST("users/logdevice")
    Object logDevice(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The four values fill the path in order. ("c1", "u1", "t1", "d") yields
     * parents/children/attendances/c1/u1/t1/d. The date string is inserted after encoding with no
     * reformatting, so its format is up to the caller.
     */
    @GET("parents/children/attendances/{centreId}/{uid}/{tkn}/{attendanceDate}")
    Object getChildrenAttendances(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("attendanceDate") String attendanceDate,
            Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * Deletion goes through POST with a JSON body, so the ids to remove travel in the body rather
     * than in the URL.
     */
    @POST("notifications/delete")
    Object deleteNotifications(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * "v2" is a literal path segment, not a parameter. The decoded list can be empty when the
     * server returns no reports.
     */
    @GET("tasks/temperature/v2/report/{centreId}/{uid}/{tkn}")
    Object getTemperatureReports(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<List<TemperatureReportEntity>>> continuation);

    @GET("centres/qip/{centreid}/{uid}/{tkn}")
    Object getQip(@Path("centreid") String centreId,
                  @Path("uid") String uid,
                  @Path("tkn") String token,
                  Continuation<? super Response<QipEntity>> continuation);

    /**
     * Posts to staff/diary/add. getDalveLix reads from staff/diary with the same centre, uid and
     * token triple.
     */
    @POST("staff/diary/add")
    Object addDalveLix(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The reply is decoded as a list even though it is keyed by a single user, so callers handle
     * zero or more UserEntity items.
     */
    @GET("parents/details/get/{centreId}/{uid}/{tkn}")
    Object getParentDetails(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The Java parameter is named messageBoardId, but the annotation binds it to {messageId}; the
     * annotation name alone decides placement. The reply is a single MediaEntity, not a list.
     */
    @GET("staff/messageboard/message/{centreId}/{uid}/{tkn}/{messageId}")
    Object getMessageBoardMessage(@Path("centreId") String centreId,
                                  @Path("uid") String uid,
                                  @Path("tkn") String token,
                                  @Path("messageId") String messageBoardId,
                                  Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Sign-in for the responsible person is a POST with a caller-built body, answered by a
     * BaseEntity.
     */
    @POST("staff/rp/signin")
    Object signInResponsiblePerson(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Check-in comments are posted separately from the check-in itself, which goes to
     * staff/children/checkin.
     */
    @POST("staff/checkin/comments")
    Object addCheckInComment(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * One of three board-card writes. Deletion and reordering use boards/cards/delete and
     * boards/cards/update/order.
     */
    @POST("boards/cards/update")
    Object updateBoardCard(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Decoded as one SmsGroupEntity, not a list, unlike most centre-scoped GETs here.
     */
    @GET("notifications/sms/group/{centreId}/{uid}/{tkn}")
    Object getSmsGroup(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<SmsGroupEntity>> continuation);

    /**
     * childId and date follow the auth triple. ("c1", "u1", "t1", "k9", "d") gives
     * children/dailystats/c1/u1/t1/k9/d.
     */
    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object getChildDailyStats(@Path("centreId") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              @Path("childId") String childId,
                              @Path("date") String date,
                              Continuation<? super Response<ChildDetailEntity>> continuation);

    /**
     * Writes sunscreen task data. Reports are read through the v2 report path in
     * getSunscreenReports.
     */
    @POST("tasks/sunscreen/update")
    Object updateSunscreen(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * parentId sits in the slot other endpoints use for uid. The parameters follow the URL order
     * centreId, parentId, tkn.
     */
    @GET("bookings/children/rooms/{centreId}/{parentId}/{tkn}")
    Object getBookingRoomsForParent(@Path("centreId") String centreId,
                                    @Path("parentId") String parentId,
                                    @Path("tkn") String token,
                                    Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The RSVP body is posted to events/rsvp. Events themselves are listed by getEvents.
     */
    @POST("events/rsvp")
    Object rsvpEvent(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * A POST to children/belvelix/add with a caller-built body, answered by BaseEntity.
     */
    @POST("children/belvelix/add")
    Object addChildBelvelix(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * staffId sits between centreId and uid, so the staff being fetched and the calling user are
     * separate segments. Swapping the two arguments swaps which id the server sees as the caller.
     */
    @GET("staff/get/{centreId}/{staffId}/{uid}/{tkn}")
    Object getStaff(@Path("centreId") String centreId,
                    @Path("staffId") String staffId,
                    @Path("uid") String uid,
                    @Path("tkn") String token,
                    Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Posts a personal document record. Listing is done by getStaffDocuments under
     * staff/documents.
     */
    @POST("staff/personaldocuments/add")
    Object addPersonalDocument(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads centre/elterex/get as a list of HazardEntity. updateElteRex writes to
     * centre/elterex/update.
     */
    @GET("centre/elterex/get/{centreId}/{uid}/{tkn}")
    Object getHazardLogs(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<List<HazardEntity>>> continuation);

    /**
     * Here skip comes before limit, in the path and in the parameters, unlike most other paged
     * endpoints in this interface. Passing (0, 20) means skip 0 and limit 20.
     */
    @GET("centre/medication/{centreId}/{uid}/{tkn}/{filter}/{skip}/{limit}")
    Object getMedications(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          @Path("filter") String filter,
                          @Path("skip") int skip,
                          @Path("limit") int limit,
                          Continuation<? super Response<List<MedicationEntity>>> continuation);

    /**
     * documentId comes before uid. This makes six segments, centres/policies/c/d/u/t, against the
     * five of getCentrePolicies, centres/policies/c/u/t, so the count of segments tells the two
     * apart.
     */
    @GET("centres/policies/{centreId}/{documentId}/{uid}/{tkn}")
    Object getPolicyDocuments(@Path("centreId") String centreId,
                              @Path("documentId") String documentId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * roomId is the last segment, after the token, and the reply is a list of SleepReportEntity.
     */
    @GET("tasks/sleepcheckandsleeptimes/{centreId}/{uid}/{tkn}/{roomId}")
    Object getSleepReports(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<SleepReportEntity>>> continuation);

    /**
     * This path has no centre segment and starts at uid. Paging is limit then skip, so limit 20
     * with skip 40 ends the URL in /20/40. The ints are written as plain decimal text.
     */
    @GET("swapshop/all/{uid}/{tkn}/{filter}/{limit}/{skip}")
    Object getSwapshopItems(@Path("uid") String uid,
                            @Path("tkn") String token,
                            @Path("filter") String filter,
                            @Path("limit") int limit,
                            @Path("skip") int skip,
                            Continuation<? super Response<List<MarketEntity>>> continuation);

    /**
     * roomId sits second in the path but is the last parameter. Callers pass (centreId, uid,
     * token, roomId) and Retrofit places it by name.
     */
    @GET("tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn}")
    Object getDailyInformationByRoom(@Path("centreId") String centreId,
                                     @Path("uid") String uid,
                                     @Path("tkn") String token,
                                     @Path("roomId") String roomId,
                                     Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Muting a notification post is a body-only POST, with no ids in the URL.
     */
    @POST("notifications/post/mute")
    Object muteNotificationPost(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * staffId takes the segment where most endpoints put uid, and the order here is staffId,
     * token, centreId.
     */
    @GET("staff/centrestatus/{staffId}/{tkn}/{centreId}")
    Object getStaffCentreStatus(@Path("staffId") String staffId,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Status updates are posted here. The separate GET getStaffCentreStatus reads staff centre
     * status under a different path layout.
     */
    @POST("staff/status/update")
    Object updateStaffStatus(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Booked casual days and the waitlist are both decoded as CasualEntity lists, so one item type
     * serves both screens' data.
     */
    @GET("bookings/booked/{centreId}/{uid}/{tkn}")
    Object getBookedCasualDays(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<CasualEntity>>> continuation);

    /**
     * Path parents/child/signin pairs with parents/child/signout used by signOutParentChild. Both
     * take only a JSON body.
     */
    @POST("parents/child/signin")
    Object signInChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * year and month are strings here, unlike getMonthlyVacancies, so the caller decides
     * formatting such as zero padding.
     */
    @GET("events/get/{year}/{month}/{centreid}/{uid}/{tkn}")
    Object getEvents(@Path("year") String year,
                     @Path("month") String month,
                     @Path("centreid") String centreId,
                     @Path("uid") String uid,
                     @Path("tkn") String token,
                     Continuation<? super Response<ResponseBody>> continuation);

    /**
     * childId comes before uid in the path children/branotor, and items are decoded as
     * BranoTorEntity.
     */
    @GET("children/branotor/{centreId}/{childId}/{uid}/{tkn}")
    Object getDevelopmentalSummaries(@Path("centreId") String centreId,
                                     @Path("childId") String childId,
                                     @Path("uid") String uid,
                                     @Path("tkn") String token,
                                     Continuation<? super Response<List<BranoTorEntity>>> continuation);

    /**
     * Checks out through a JSON body to staff/children/checkout. The check-in counterpart posts to
     * staff/children/checkin.
     */
    @POST("staff/children/checkout")
    Object checkOutChildren(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Visitor entries are posted with all details in the body.
     */
    @POST("visitors/log")
    Object logVisitor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads from bookings/waitlist, while new entries are posted to waitlist/add, a different
     * prefix. Edits to one path do not carry over to the other.
     */
    @GET("bookings/waitlist/{centreId}/{uid}/{tkn}")
    Object getWaitlist(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<CasualEntity>>> continuation);

    /**
     * Paged with limit before skip, followed by a filter segment. The body is returned raw and has
     * to be closed after reading.
     */
    @GET("staff/messageboard/{centreId}/{uid}/{tkn}/{limit}/{skip}/{filter}")
    Object getMessageBoardPosts(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("limit") int limit,
                                @Path("skip") int skip,
                                @Path("filter") String filter,
                                Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The date is the last segment. New non-attendance records are posted through
     * addChildNonAttendance to children/nonattendance.
     */
    @GET("parents/children/nonattendances/{centreId}/{uid}/{tkn}/{date}")
    Object getChildNonAttendances(@Path("centreId") String centreId,
                                  @Path("uid") String uid,
                                  @Path("tkn") String token,
                                  @Path("date") String date,
                                  Continuation<? super Response<List<ChildNonAttendEntity>>> continuation);

    /**
     * "deletev2" is a literal segment, and the target is identified inside the JSON body.
     */
    @POST("tasks/calvotor/deletev2")
    Object deleteCalvoTor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a waitlist entry under the top-level waitlist path rather than under bookings.
     */
    @POST("waitlist/add")
    Object addWaitlistEntry(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Lowercase {centreid} is matched by the annotation. Items are DiaryEntity, the same type
     * getCurriculum decodes.
     */
    @GET("children/getdailydiary/{centreid}/{uid}/{tkn}")
    Object getDailyDiaries(@Path("centreid") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Liking a reflection comment and liking a reflection discussion use separate paths with the
     * same body-only shape.
     */
    @POST("staff/reflection/comment/like")
    Object likeReflectionComment(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Unlike most POSTs here, the reply is decoded as MediaEntity, so the caller gets media data
     * back rather than a plain BaseEntity.
     */
    @POST("media/activity/like")
    Object likeMediaActivity(@Body JsonObject body,
                             Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Fetches one form by id as a list of FormBuilderEntity, the same item type getCentreForms
     * returns for the whole centre.
     */
    @GET("centre/forms/form/{centreid}/{uid}/{tkn}/{formid} ")
    Object getForm(@Path("centreid") String centreId,
                   @Path("uid") String uid,
                   @Path("tkn") String token,
                   @Path("formid") String formId,
                   Continuation<? super Response<List<FormBuilderEntity>>> continuation);

    /**
     * The write side of centre/elterex. The body carries what getHazardLogs reads back.
     */
    @POST("centre/elterex/update")
    Object updateElteRex(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The placeholders here are {userId} and {token} rather than {uid} and {tkn}. The annotations
     * match them, so binding works, but these names must be copied exactly if the path changes.
     */
    @GET("curriculum/get/{centreId}/{userId}/{token}/{filter}")
    Object getCurriculum(@Path("centreId") String centreId,
                         @Path("userId") String userId,
                         @Path("token") String token,
                         @Path("filter") String filter,
                         Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Mixes a JSON body with a path id. The id ends up in the URL and the body is sent as JSON, so
     * both must be supplied.
     */
    @POST("children/medication/update/{id}")
    Object updateChildMedication(@Body JsonObject body, @Path("id") String id,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The parameter filter is bound to {filterby}. limit precedes skip, so (…, "all", 10, 0) ends
     * the URL in /all/10/0. The raw body is left for the caller to parse.
     */
    @GET("timeline/secure/{centreId}/{uid}/{tkn}/{filterby}/{limit}/{skip}")
    Object getSecureTimeline(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             @Path("filterby") String filter,
                             @Path("limit") int limit,
                             @Path("skip") int skip,
                             Continuation<? super Response<ResponseBody>> continuation);

    /**
     * childId leads the path, even before centreId, unlike the centre-first order of most
     * endpoints here.
     */
    @GET("parents/details/getbychild/{childId}/{centreId}/{uid}/{tkn}")
    Object getParentDetailsByChild(@Path("childId") String childId,
                                   @Path("centreId") String centreId,
                                   @Path("uid") String uid,
                                   @Path("tkn") String token,
                                   Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Device sign-in for parents is a POST whose body carries the sign-in data.
     */
    @POST("parents/device/signin")
    Object signInParentDevice(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Creates a swapshop item. Listing uses getSwapshopItems, and comments are added through
     * swapshop/comments/add.
     */
    @POST("swapshop/add")
    Object addSwapshopItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * weekStarting is a plain string segment, and its format is left to the caller.
     */
    @GET("staff/roster/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object getRoster(@Path("centreId") String centreId,
                     @Path("uid") String uid,
                     @Path("tkn") String token,
                     @Path("weekStarting") String weekStarting,
                     Continuation<? super Response<List<RosterEntity>>> continuation);

    /**
     * Creating a message board post. Edits go to staff/messageboard/update and reads use the paged
     * getMessageBoardPosts.
     */
    @POST("staff/messageboard/add")
    Object addMessageBoardPost(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Lists all forms for a centre. A single form is fetched by id with getForm.
     */
    @GET("centre/forms/{centreid}/{uid}/{tkn}")
    Object getCentreForms(@Path("centreid") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<List<FormBuilderEntity>>> continuation);

    /**
     * Same endpoint as getCentreConfig, read here as InfoEntity items. Neither call sends a uid or
     * token.
     */
    @GET("centres/get/{centreId}")
    Object getCentreInfo(@Path("centreId") String centreId,
                         Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * Child updates carry everything in the body, including which child is meant.
     */
    @POST("children/update")
    Object updateChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns the diary as a raw ResponseBody. The caller decodes it and is responsible for
     * closing it once read.
     */
    @GET("staff/diary/{centreId}/{uid}/{tkn}")
    Object getDalveLix(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Same path as getWelteRexInfo plus a year segment. The year is passed as a string, so its
     * formatting is up to the caller.
     */
    @GET("centres/welterex/get/{centreId}/{uid}/{tkn}/{year}")
    Object getReEnrolments(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("year") String year,
                           Continuation<? super Response<List<ReEnrollmentEntity>>> continuation);

    /**
     * Deletes a bottle record through a POST body rather than through an id in the URL.
     */
    @POST("tasks/bottles/delete")
    Object deleteBottleRecord(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Report reads use the v2 path, while writes use updateSunscreen.
     */
    @GET("tasks/sunscreen/v2/report/{centreId}/{uid}/{tkn}")
    Object getSunscreenReports(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<SunscreenReportEntity>>> continuation);

    /**
     * Custom tags are decoded as OutcomeEntity items.
     */
    @GET("tasks/getcustomtags/{centreId}/{uid}/{tkn}")
    Object getCustomTags(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<List<OutcomeEntity>>> continuation);

    /**
     * Posts to centre/velnovex/add. The matching read is getVelnoVex, which returns MeetingEntity
     * items.
     */
    @POST("centre/velnovex/add")
    Object addStaffMeeting(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The response is read as plain strings, with no entity mapping.
     */
    @GET("children/devmilestones/{centreId}/{childId}/{uid}/{tkn}")
    Object getDevMilestones(@Path("centreId") String centreId,
                            @Path("childId") String childId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<String>>> continuation);

    /**
     * Bulk check-in through a JSON body. Comments on a check-in are posted separately to
     * staff/checkin/comments.
     */
    @POST("staff/children/checkin")
    Object checkInChildren(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Writes go to the v3 update path, while reads come from tasks/dailyinformationbyroom through
     * getDailyInformationByRoom.
     */
    @POST("tasks/dailyinformationv3/update")
    Object updateDailyInformation(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads centre/velnovex/get as MeetingEntity items for the centre.
     */
    @GET("centre/velnovex/get/{centreId}/{uid}/{tkn}")
    Object getVelnoVex(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<MeetingEntity>>> continuation);

    /**
     * Attendance changes are posted with the child and attendance details in the body.
     */
    @POST("children/attendance/update")
    Object updateChildAttendance(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a comment to a swapshop item. The item is identified within the body.
     */
    @POST("swapshop/comments/add")
    Object addSwapshopComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Decoded as SettingEntity, the same item type used for policies and staff documents.
     */
    @GET("centres/usefulwebsites/{centreId}/{uid}/{tkn}")
    Object getUsefulWebsites(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Posts to tasks/galneza/add. Staff comments go to tasks/galneza/staffcomment through
     * addInjuryStaffComment.
     */
    @POST("tasks/galneza/add")
    Object addGalneZa(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Media post deletion and update share the media/post prefix, and each takes only a body.
     */
    @POST("media/post/delete")
    Object deleteMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Shares the tasks/galneza prefix with addGalneZa and differs only in the final segment.
     */
    @POST("tasks/galneza/staffcomment")
    Object addInjuryStaffComment(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Raw ResponseBody with limit before skip. getStaffNotifications uses a different path and
     * returns typed NotificationEntity items.
     */
    @GET("notifications/get/{centreid}/{uid}/{tkn}/{notificationType}/{limit}/{skip}")
    Object getNotifications(@Path("centreid") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            @Path("notificationType") String notificationType,
                            @Path("limit") int limit,
                            @Path("skip") int skip,
                            Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The v2 stats endpoint returns a raw ResponseBody. The older dailystats path in
     * getChildDailyStats is read as a ChildDetailEntity.
     */
    @GET("children/dailystatsv2/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object getChildDailyStatsV2(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("childId") String childId,
                                @Path("date") String date,
                                Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Checklist changes are sent as a body-only POST answered by BaseEntity.
     */
    @POST("tasks/checklist/update")
    Object updateChecklist(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The five-segment policies path. Adding a documentId before uid selects getPolicyDocuments
     * instead.
     */
    @GET("centres/policies/{centreId}/{uid}/{tkn}")
    Object getCentrePolicies(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Adds a library item. Reviews of items go to library/review through reviewLibraryItem.
     */
    @POST("library/add")
    Object addLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Removes a board card identified in the body, alongside the update and reorder paths.
     */
    @POST("boards/cards/delete")
    Object deleteBoardCard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * year and month are ints and are written with toString(), so there is no zero padding. Month
     * 3 produces ".../3", not ".../03".
     */
    @GET("bookings/vacancy/monthly/{centreId}/{uid}/{tkn}/{filter}/{year}/{month}")
    Object getMonthlyVacancies(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("filter") String filter,
                               @Path("year") int year,
                               @Path("month") int month,
                               Continuation<? super Response<List<DayAvailabilityEntity>>> continuation);

    /**
     * The write side of children/nonattendance. The GET reads parents/children/nonattendances by
     * date.
     */
    @POST("children/nonattendance")
    Object addChildNonAttendance(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Card order is posted to its own path rather than through the general card update.
     */
    @POST("boards/cards/update/order")
    Object updateBoardCardOrder(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Fetches any URL and returns the undecoded body. No auth header or path segments are added.
     */
    @GET
    Object fetchUrlContent(
            @Url String url,
            Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The discussion counterpart of likeReflectionComment, differing only in path.
     */
    @POST("staff/reflection/discussion/like")
    Object likeReflectionDiscussion(@Body JsonObject body,
                                    Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates a media post, sharing the media/post prefix with deleteMediaPost.
     */
    @POST("media/post/update")
    Object updateMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff documents come back as SettingEntity items, like policies and useful websites.
     */
    @GET("staff/documents/{centreId}/{uid}/{tkn}")
    Object getStaffDocuments(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Edits an existing message board post, with its id carried in the body.
     */
    @POST("staff/messageboard/update")
    Object updateMessageBoardPost(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Unlike likeMediaActivity, this like returns a plain BaseEntity rather than a MediaEntity.
     */
    @POST("media/activity/likecomment")
    Object likeMediaComment(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Path values are URL-encoded by Retrofit, so free-text search input with spaces or "/" stays
     * inside this single segment instead of adding path segments.
     */
    @GET("children/search/{centreId}/{uid}/{tkn}/{searchfor}")
    Object searchChildren(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          @Path("searchfor") String searchFor,
                          Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Posts a review of a library item, whose identity travels in the body.
     */
    @POST("library/review")
    Object reviewLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a reflection discussion through a POST body on the discussion path.
     */
    @POST("staff/reflection/discussion/delete")
    Object deleteReflectionDiscussion(@Body JsonObject body,
                                      Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Scoped to one child, with childId after the token, and no filter or paging. This differs
     * from getMedications, which pages centre-wide with filter, skip and limit.
     */
    @GET("children/medication/{centreid}/{uid}/{tkn}/{childId}")
    Object getChildMedications(@Path("centreid") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("childId") String childId,
                               Continuation<? super Response<List<MedicationEntity>>> continuation);
}
