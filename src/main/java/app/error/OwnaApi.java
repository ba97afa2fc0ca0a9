/*
 * Declares, as Retrofit annotations, the HTTP calls the app makes; the interface holds no state of
 * its own, and Retrofit generates the implementation from the annotations. Most GET methods carry
 * ids and a session token as URL path segments, while every POST method sends a Gson JsonObject as
 * its request body. Every method ends with a Kotlin Continuation and returns Object, which is how
 * a Kotlin suspend function looks from Java; Retrofit suspends the caller and resumes it with a
 * Response. Because results arrive wrapped in Response, an HTTP error status does not throw:
 * callers must check isSuccessful and read errorBody, while network failures resume the caller
 * with an exception. Relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface, and the absolute or @Url methods bypass it.
 */
package app.error;

import au.com.dortelio.entity.AddAttendanceResultEntity;
import au.com.dortelio.entity.AvailableCentreEntity;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.BookingRoomEntity;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.entity.CasualEntity;
import au.com.dortelio.entity.ChatCompletionEntity;
import au.com.dortelio.entity.CheckInResultEntity;
import au.com.dortelio.entity.ChecklistEntity;
import au.com.dortelio.entity.ChildDetailEntity;
import au.com.dortelio.entity.GarnoToEntity;
import au.com.dortelio.entity.ChildNonAttendEntity;
import au.com.dortelio.entity.ChildPermissionEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.entity.ConfigEntity;
import au.com.dortelio.entity.DayAvailabilityEntity;
import au.com.dortelio.entity.BranoTorEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.EvacuationEntity;
import au.com.dortelio.entity.FormBuilderEntity;
import au.com.dortelio.entity.HazardEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.entity.MarketEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.MedicationEntity;
import au.com.dortelio.entity.MeetingEntity;
import au.com.dortelio.entity.NappyReportEntity;
import au.com.dortelio.entity.NotificationEntity;
import au.com.dortelio.entity.OutcomeEntity;
import au.com.dortelio.entity.ProgramEntity;
import au.com.dortelio.entity.QipEntity;
import au.com.dortelio.entity.ReEnrollmentEntity;
import au.com.dortelio.entity.ReflectionDiscussionEntity;
import au.com.dortelio.entity.ReflectionEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.RoomEntity;
import au.com.dortelio.entity.RosterEntity;
import au.com.dortelio.entity.SettingEntity;
import au.com.dortelio.entity.SleepReportEntity;
import au.com.dortelio.entity.SmsGroupEntity;
import au.com.dortelio.entity.SsoEntity;
import au.com.dortelio.entity.SunscreenReportEntity;
import au.com.dortelio.entity.TemperatureReportEntity;
import au.com.dortelio.entity.TimeSheetEntity;
import au.com.dortelio.entity.UnreadMessageEntity;
import au.com.dortelio.entity.UploadTagEntity;
import au.com.dortelio.entity.UserEntity;

import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OwnaApi {

    /**
     * Placeholders bind by their annotation name, not by parameter position: postId is the fourth
     * argument but fills the first segment. For example, getMediaDetails("c1", "u1", "t1", "p9")
     * requests media/getdetails/p9/c1/u1/t1. Retrofit URL-encodes each value, so a slash inside an
     * id is sent as %2F and stays within its own segment. A null argument makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @GET("media/getdetails/{postId}/{centreid}/{uid}/{tkn}")
    Object getMediaDetails(
            @Path("centreid") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("postId") String postId,
            Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Uses the centre id, user id and token triple that most read endpoints here share. The reply
     * is converted into a list of UserEntity; an empty JSON array gives an empty list, while an
     * error status leaves body() null and puts the server text in errorBody().
     */
    @GET("staff/getall/{centreId}/{uid}/{tkn}")
    Object getAllStaff(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The JsonObject is written out by the converter registered on the Retrofit instance, and its
     * keys are not checked here, so a missing or misspelled field is reported only by the server.
     * A null body makes Retrofit throw IllegalArgumentException instead of sending an empty
     * request.
     */
    @POST("parents/child/signout")
    Object signOutParentChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Six placeholders fill the path in template order. The date travels as a plain string, so its
     * format is entirely the caller's choice, and the tag fills the last segment. An empty string
     * for any of them leaves an empty segment, which changes the URL's shape.
     */
    @GET("tasks/attendances/bydate/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}/{tag}")
    Object getAttendancesByDate(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("attendanceDate") String date,
            @Path("roomId") String roomId,
            @Path("tag") String tag,
            Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * The reply must be a single JSON object, because it converts to one InfoEntity rather than a
     * list.
     */
    @GET("centres/welterex/get/{centreId}/{uid}/{tkn}")
    Object getWelteRexInfo(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<InfoEntity>> continuation);

    @POST
    Object loginSso(@Body JsonObject body, @Url String url,
                    Continuation<? super Response<SsoEntity>> continuation);

    /**
     * The trailing id selects which reports are returned. The reply uses the same InjuryEntity
     * list type as getChildInjuryReports, getOutstandingChildInjuries and
     * getCentreIncidentReports, so one parsing path on the caller's side serves all four.
     */
    @GET("tasks/galneza/get/{centreId}/{uid}/{tkn}/{id}")
    Object getInjuryReports(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("id") String id,
            Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * Like most POSTs here it returns the shared BaseEntity shape. A 2xx status only means the
     * request was accepted at the HTTP level; whatever outcome the server reports is inside that
     * entity.
     */
    @POST("users/logdevice")
    Object logDevice(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The evaluation payload is whatever JsonObject the caller assembles; nothing here constrains
     * its fields.
     */
    @POST("curriculum/experience/evaluation")
    Object submitExperienceEvaluation(@Body JsonObject body,
                                      Continuation<? super Response<BaseEntity>> continuation);

    @POST("poll/vote")
    Object votePoll(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The excursion to update is identified inside the body, because the path carries no id
     * segment.
     */
    @POST("children/excursions/update")
    Object updateChildExcursion(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    @GET("centres/weather/{CentreId}/{location}")
    Object getCentreWeather(@Path("CentreId") String centreId,
                            @Path("location") String location,
                            Continuation<? super Response<List<InfoEntity>>> continuation);

    @POST("library/like")
    Object likeLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns attendance rows for one date. The date string is inserted verbatim after encoding,
     * so the caller must use the format the server expects.
     */
    @GET("parents/children/attendances/{centreId}/{uid}/{tkn}/{attendanceDate}")
    Object getChildrenAttendances(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("attendanceDate") String attendanceDate,
            Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * Keyed by a business id rather than a centre id. The status segment filters the boards;
     * getBoard reads one board with the same business and status pair.
     */
    @GET("boards/all/{businessId}/{uid}/{tkn}/{status}")
    Object getAllBoards(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("status") String status,
            Continuation<? super Response<List<BoardEntity>>> continuation);

    /**
     * The body alone identifies the attendance being given a second entry, because the path has no
     * id segment.
     */
    @POST("tasks/attendances/secondentry")
    Object addSecondEntryAttendance(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The segment order here is uid, token, centre, which is the reverse of most endpoints.
     * Binding is by name, so the argument order in Java does not affect it. The reply is a plain
     * JSON array of strings.
     */
    @GET("library/categories/{uid}/{tkn}/{centreId}")
    Object getLibraryCategories(@Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<List<String>>> continuation);

    @POST("notifications/delete")
    Object deleteNotifications(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Only the centre id is sent, with no user id or token. The outcome comes back in BaseEntity.
     */
    @GET("media/checklimit/{centreid}")
    Object checkMediaLimit(@Path("centreid") String centreId,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Target URL and Authorization header both come from the caller. The header value is sent
     * exactly as given, so any scheme prefix must already be part of the string; Retrofit skips a
     * null header value, sending the request with no Authorization header at all.
     */
    @POST
    Object requestChatCompletion(
            @Body JsonObject body,
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<ChatCompletionEntity>> continuation);

    /**
     * Acknowledgement goes to staff/documents, while acknowledgeCentreDocument posts to
     * centre/documents; the two are different endpoints.
     */
    @POST("staff/documents/acknowledge")
    Object acknowledgeDalroNia(@Body JsonObject body,
                                    Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The path carries a v2 segment, so the reply must match the TemperatureReportEntity list
     * shape that version returns.
     */
    @GET("tasks/temperature/v2/report/{centreId}/{uid}/{tkn}")
    Object getTemperatureReports(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<List<TemperatureReportEntity>>> continuation);

    /**
     * Returns one QipEntity object; updateQip and submitQipFeedback write back to the same
     * centres/qip prefix through POST bodies.
     */
    @GET("centres/qip/{centreid}/{uid}/{tkn}")
    Object getQip(@Path("centreid") String centreId,
                  @Path("uid") String uid,
                  @Path("tkn") String token,
                  Continuation<? super Response<QipEntity>> continuation);

    /**
     * Limit comes before skip in this path. Integers are written as decimal text, so limit 20 with
     * skip 40 ends the URL in /20/40. getMedications and getChildAttendances put skip first, and
     * because both are plain ints a swapped argument compiles and silently requests a different
     * slice.
     */
    @GET("library/getitems/{uid}/{tkn}/{centreId}/{filter}/{sortBy}/{limit}/{skip}")
    Object getLibraryItems(@Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("centreId") String centreId,
                           @Path("filter") String filter,
                           @Path("sortBy") String sortBy,
                           @Path("limit") int limit,
                           @Path("skip") int skip,
                           Continuation<? super Response<List<LibraryEntity>>> continuation);

    /**
     * The new medication's details go only in the body; updateChildMedication instead puts the
     * record id in the path.
     */
    @POST("children/medication/add")
    Object addChildMedication(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Borrowing is recorded by the server from the body's contents; the reply reports only the
     * generic BaseEntity outcome.
     */
    @POST("library/borrow")
    Object borrowLibraryItem(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Nappy changes for one room, read as a UserEntity list. getNappyReports reads the same data
     * family from the v3 path as NappyReportEntity, so the two replies are parsed differently.
     */
    @GET("tasks/nappychanges/{centreId}/{uid}/{tkn}/{roomId}")
    Object getNappyChanges(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The shifts to verify are listed in the body, so there is no limit on their count from the
     * URL side.
     */
    @POST("staff/roster/verifyshifts")
    Object verifyRosterShifts(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates go to staff/diary/update, while addDalveLix posts to staff/diary/add and getDalveLix
     * reads back the raw body.
     */
    @POST("staff/diary/update")
    Object updateDalveLix(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a temperature entry; deleteTemperature posts to the matching delete path with the entry
     * identified in its body.
     */
    @POST("tasks/temperature/add")
    Object addTemperature(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/diary/add")
    Object addDalveLix(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads parent details for the session's user at a centre as a UserEntity list;
     * getParentDetailsByChild reads the same type keyed by a child id.
     */
    @GET("parents/details/get/{centreId}/{uid}/{tkn}")
    Object getParentDetails(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Staff locations come back in the same UserEntity list type used for staff and children
     * elsewhere, so the caller decides which fields apply.
     */
    @GET("staff/location/{centreId}/{uid}/{tkn}")
    Object getStaffLocations(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<UserEntity>>> continuation);

    @POST("staff/reflection/add")
    Object addReflection(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The template uses messageId while the Java parameter is messageBoardId. Only the annotation
     * value must match the template; the Java name has no effect on the URL.
     */
    @GET("staff/messageboard/message/{centreId}/{uid}/{tkn}/{messageId}")
    Object getMessageBoardMessage(@Path("centreId") String centreId,
                                  @Path("uid") String uid,
                                  @Path("tkn") String token,
                                  @Path("messageId") String messageBoardId,
                                  Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Comments are paged by limit then skip, and the item id leads the path with no centre
     * segment.
     */
    @GET("swapshop/comments/get/{itemid}/{uid}/{tkn}/{limit}/{skip}")
    Object getSwapshopComments(@Path("itemid") String itemId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("limit") int limit,
                               @Path("skip") int skip,
                               Continuation<? super Response<List<CommentEntity>>> continuation);

    /**
     * Returns one UploadTagEntity object rather than a list; getCustomTags reads a list of
     * OutcomeEntity from a related tasks path.
     */
    @GET("tasks/gettags/{centreId}/{uid}/{tkn}")
    Object getUploadTags(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<UploadTagEntity>> continuation);

    /**
     * Signing in the responsible person is a POST with the details in the body;
     * getResponsiblePerson reads the current state back as a raw body.
     */
    @POST("staff/rp/signin")
    Object signInResponsiblePerson(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Unlike most add calls here, which return BaseEntity, this one replies with a list of
     * GarnoToEntity, the same type getChildGoals reads from children/goals.
     */
    @POST("children/goals")
    Object addGarnoTo(@Body JsonObject body,
                        Continuation<? super Response<List<GarnoToEntity>>> continuation);

    /**
     * Submits a filled form; getCentreForms and getForm read the definitions as FormBuilderEntity
     * lists.
     */
    @POST("centre/forms/add")
    Object addCentreForm(@Body JsonObject body,
                         Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Check-in and check-out comments use separate endpoints; addCheckOutComment is the
     * counterpart.
     */
    @POST("staff/checkin/comments")
    Object addCheckInComment(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Card content updates go to boards/cards/update, while the order change has its own endpoint
     * at updateBoardCardOrder.
     */
    @POST("boards/cards/update")
    Object updateBoardCard(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Bottle records have add-receipt, update and delete endpoints, and in every one of them the
     * record is identified by the body alone.
     */
    @POST("tasks/bottles/update")
    Object updateBottleRecord(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The reflection id sits between the centre id and the user id in the template. Parameter
     * order in Java follows the same sequence, but binding is by name either way.
     */
    @GET("staff/reflections/discussion/{centreId}/{reflectionId}/{uid}/{tkn}")
    Object getReflectionDiscussions(@Path("centreId") String centreId,
                                    @Path("reflectionId") String reflectionId,
                                    @Path("uid") String uid,
                                    @Path("tkn") String token,
                                    Continuation<? super Response<List<ReflectionDiscussionEntity>>> continuation);

    /**
     * Posts to the v2 add path under centres/welterex; reads use getWelteRexInfo and
     * getReEnrolments on the same prefix.
     */
    @POST("centres/welterex/add/v2")
    Object addWelteRexV2(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns one UnreadMessageEntity object; markMessageBoardRead and markAllMessageBoardRead
     * change the server state it reports.
     */
    @GET("staff/messageboard/unread/{centreId}/{uid}/{tkn}")
    Object getUnreadMessages(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<UnreadMessageEntity>> continuation);

    /**
     * Adds a card; deleteBoardCard and updateBoardCard work on cards identified in their bodies.
     */
    @POST("boards/cards/add")
    Object addBoardCard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns one SmsGroupEntity object; pushSmsNotification sends through the related
     * notifications/sms path.
     */
    @GET("notifications/sms/group/{centreId}/{uid}/{tkn}")
    Object getSmsGroup(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<SmsGroupEntity>> continuation);

    /**
     * Returns one ChildDetailEntity for a child and date. getChildDailyStatsV2 reads the same pair
     * from the v2 path but hands back the raw body unparsed.
     */
    @GET("children/dailystats/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object getChildDailyStats(@Path("centreId") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              @Path("childId") String childId,
                              @Path("date") String date,
                              Continuation<? super Response<ChildDetailEntity>> continuation);

    /**
     * Only a date and a region are sent, with no centre, user id or token. Both are free strings
     * placed into the path after encoding.
     */
    @GET("weather/{date}/{region}")
    Object getWeatherByDate(@Path("date") String date,
                            @Path("region") String region,
                            Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * Reflection updates and additions share the staff/reflection prefix, and the reflection is
     * identified inside the body.
     */
    @POST("staff/reflection/update")
    Object updateReflection(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates a sunscreen entry; deleteSunscreen uses the sibling delete path, and
     * getSunscreenReports reads the v2 report.
     */
    @POST("tasks/sunscreen/update")
    Object updateSunscreen(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The filter segment comes before the date; getChecklistsByType reads checklists for a report
     * date without a filter.
     */
    @GET("tasks/checklistbydate/{centreId}/{uid}/{tkn}/{filter}/{date}")
    Object getChecklistsByDate(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("filter") String filter,
                               @Path("date") String date,
                               Continuation<? super Response<List<ChecklistEntity>>> continuation);

    /**
     * The parent id takes the slot that most endpoints use for the user id, and the token follows
     * it directly.
     */
    @GET("bookings/children/rooms/{centreId}/{parentId}/{tkn}")
    Object getBookingRoomsForParent(@Path("centreId") String centreId,
                                    @Path("parentId") String parentId,
                                    @Path("tkn") String token,
                                    Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * List updates and card updates are separate endpoints under boards/, each with its own body.
     */
    @POST("boards/list/update")
    Object updateBoardList(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads the reflection list; each reflection's discussion thread is fetched separately with
     * getReflectionDiscussions.
     */
    @GET("staff/reflections/get/{centreId}/{uid}/{tkn}")
    Object getReflections(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<List<ReflectionEntity>>> continuation);

    /**
     * Both a parent id and a child id are required, and they fill the last two segments in that
     * order.
     */
    @GET("tasks/injuryreportoutstanding/child/{centreId}/{uid}/{tkn}/{parentId}/{childId}")
    Object getOutstandingChildInjuries(@Path("centreId") String centreId,
                                       @Path("uid") String uid,
                                       @Path("tkn") String token,
                                       @Path("parentId") String parentId,
                                       @Path("childId") String childId,
                                       Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * User changes go in the body; nothing in the URL identifies which user, so the body must
     * carry it.
     */
    @POST("users/update")
    Object updateUser(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("events/rsvp")
    Object rsvpEvent(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The week start is a string inserted after encoding, while getMonthlyVacancies takes year and
     * month as ints. The filter segment precedes the date in both.
     */
    @GET("bookings/vacancy/{centreId}/{uid}/{tkn}/{filter}/{weekStarting}")
    Object getWeeklyVacancies(@Path("centreId") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              @Path("filter") String filter,
                              @Path("weekStarting") String weekStarting,
                              Continuation<? super Response<List<DayAvailabilityEntity>>> continuation);

    /**
     * Records a receipt for a bottle; updateBottleRecord and deleteBottleRecord cover the other
     * operations.
     */
    @POST("tasks/bottles/receipt")
    Object addBottleReceipt(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Same segment order as getMediaDetails, with postId first in the URL although it is the last
     * argument, and the reply is only a BaseEntity. getRelatedPosts reaches a different path by
     * POST and returns a MediaEntity list.
     */
    @GET("media/getrelatedposts/{postId}/{centreid}/{uid}/{tkn}")
    Object getRelatedMediaPosts(@Path("centreid") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("postId") String postId,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a Belvelix record for a child through the children/belvelix path, returning the generic
     * outcome.
     */
    @POST("children/belvelix/add")
    Object addChildBelvelix(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * One staff id is requested, but the reply still converts to a list, so the caller must take
     * the element it needs and handle an empty list.
     */
    @GET("staff/get/{centreId}/{staffId}/{uid}/{tkn}")
    Object getStaff(@Path("centreId") String centreId,
                    @Path("staffId") String staffId,
                    @Path("uid") String uid,
                    @Path("tkn") String token,
                    Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * ResponseBody leaves the reply unparsed. The caller must close it, either directly or by
     * reading it with string(), which consumes the body and closes it; an unclosed body holds its
     * connection.
     */
    @GET("staff/responsibleperson/{uid}/{tkn}/{centreId}")
    Object getResponsiblePerson(@Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Rooms for the left menu come back as a RoomEntity list.
     */
    @GET("staff/dataforleftmenu/{centreId}/{uid}/{tkn}")
    Object getLeftMenuData(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           Continuation<? super Response<List<RoomEntity>>> continuation);

    /**
     * Device sign-out and child sign-out are separate endpoints under parents/, paired with
     * signInParentDevice and signInChild.
     */
    @POST("parents/device/signout")
    Object signOutParentDevice(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Invitation details go only in the body; the result is the generic outcome.
     */
    @POST("families/invite")
    Object inviteFamily(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Marks every message board post read in a single call, while markMessageBoardRead posts to
     * the per-item read path.
     */
    @POST("staff/messageboard/allread")
    Object markAllMessageBoardRead(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Feedback for a DalroNia item goes to staff/documents/feedback, next to acknowledgeDalroNia
     * on the same prefix.
     */
    @POST("staff/documents/feedback")
    Object submitDalroNiaFeedback(@Body JsonObject body,
                                       Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a message board comment; addMessageBoardComment posts to the parent path without the
     * delete segment.
     */
    @POST("staff/messageboard/comment/delete")
    Object deleteMessageBoardComment(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a handover record for a child, identified in the body.
     */
    @POST("children/handover/add")
    Object addChildHandover(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns a UserEntity directly instead of BaseEntity, so a successful reply carries the
     * logged-in user.
     */
    @POST("users/freemium/login")
    Object loginFreemium(@Body JsonObject body,
                         Continuation<? super Response<UserEntity>> continuation);

    /**
     * Adds a personal document; getPersonalDocuments reads the list back as SettingEntity items.
     */
    @POST("staff/personaldocuments/add")
    Object addPersonalDocument(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates a nappy change; deleteNappyChange uses the sibling delete path.
     */
    @POST("tasks/nappychanges/update")
    Object updateNappyChange(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The path segment is getexcursions, plural, with no excursion id; getChildExcursion on the
     * singular path adds one.
     */
    @GET("children/getexcursions/{centreid}/{uid}/{tkn}")
    Object getChildExcursions(@Path("centreid") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Tracking posts to children/branotor/track; getDevelopmentalSummaries reads a BranoTorEntity
     * list from the same prefix.
     */
    @POST("children/branotor/track")
    Object trackBranoTor(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    @GET("curriculum/getdetails/{centreId}/{userId}/{token}/{programId}")
    Object getCurriculumDetails(@Path("centreId") String centreId,
                                @Path("userId") String userId,
                                @Path("token") String token,
                                @Path("programId") String programId,
                                Continuation<? super Response<List<ProgramEntity>>> continuation);

    /**
     * The prefix is centre/, singular, unlike the centres/ prefix of the welterex endpoints.
     * updateElteRex and addElteRex write under the same centre/elterex path that this reads from.
     */
    @GET("centre/elterex/get/{centreId}/{uid}/{tkn}")
    Object getHazardLogs(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<List<HazardEntity>>> continuation);

    /**
     * Deletes a sunscreen entry identified in the body.
     */
    @POST("tasks/sunscreen/delete")
    Object deleteSunscreen(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The start date fills the last segment; the reply is an unparsed ResponseBody that the caller
     * must close after reading.
     */
    @GET("staff/timesheet/{centreId}/{uid}/{tkn}/{startDate}")
    Object getTimesheet(@Path("centreId") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        @Path("startDate") String startDate,
                        Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Removes a device; logDevice registers one through the sibling path under users/.
     */
    @POST("users/removedevice")
    Object removeDevice(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Skip comes before limit here, the reverse of getLibraryItems. With skip 0 and limit 50 the
     * URL ends in /0/50; swapping the two ints still compiles and returns a different slice.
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
     * Only the post and centre ids are sent, with no user id or token segments.
     */
    @GET("media/likes/get/{postId}/{centreId}")
    Object getPostLikes(@Path("postId") String postId,
                        @Path("centreId") String centreId,
                        Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Shares the centres/policies prefix with getCentrePolicies but inserts a document id after
     * the centre id, so the two URLs differ in segment count and meaning.
     */
    @GET("centres/policies/{centreId}/{documentId}/{uid}/{tkn}")
    Object getPolicyDocuments(@Path("centreId") String centreId,
                              @Path("documentId") String documentId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Returns one EvacuationEntity object; updateEvacuation writes changes back through a POST
     * body.
     */
    @GET("centres/evacuation/{centreid}/{uid}/{tkn}")
    Object getEvacuationPlan(@Path("centreid") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<EvacuationEntity>> continuation);

    /**
     * Pins a message board post; pinMediaPost is the separate equivalent for media posts.
     */
    @POST("staff/messageboard/pin")
    Object pinMessageBoardPost(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads a week of attendance for one room starting from the given date string;
     * getAttendancesByDate reads one day and adds a tag segment.
     */
    @GET("tasks/attendances/byweek/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}")
    Object getWeeklyAttendances(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("attendanceDate") String attendanceDate,
                                @Path("roomId") String roomId,
                                Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * The path combines sleep checks and sleep times for one room into a single SleepReportEntity
     * list.
     */
    @GET("tasks/sleepcheckandsleeptimes/{centreId}/{uid}/{tkn}/{roomId}")
    Object getSleepReports(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<SleepReportEntity>>> continuation);

    /**
     * Reads data by POST, so the PIN travels in the body rather than the URL, and the reply is a
     * single UserEntity.
     */
    @POST("parents/getchildbypin")
    Object getChildByPin(@Body JsonObject body,
                         Continuation<? super Response<UserEntity>> continuation);

    /**
     * Reads the v3 nappy changes path; the reply type differs from getNappyChanges, which reads
     * the unversioned path.
     */
    @GET("tasks/nappychanges/v3/{centreId}/{uid}/{tkn}/{roomId}")
    Object getNappyReports(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<NappyReportEntity>>> continuation);

    /**
     * No centre segment: swap shop items are read per user and filter, paged by limit then skip.
     */
    @GET("swapshop/all/{uid}/{tkn}/{filter}/{limit}/{skip}")
    Object getSwapshopItems(@Path("uid") String uid,
                            @Path("tkn") String token,
                            @Path("filter") String filter,
                            @Path("limit") int limit,
                            @Path("skip") int skip,
                            Continuation<? super Response<List<MarketEntity>>> continuation);

    /**
     * The template order is centre, room, uid, token, while roomId is the last Java argument.
     * Binding by name still places the room id second in the URL.
     */
    @GET("tasks/dailyinformationbyroom/{centreId}/{roomId}/{uid}/{tkn}")
    Object getDailyInformationByRoom(@Path("centreId") String centreId,
                                     @Path("uid") String uid,
                                     @Path("tkn") String token,
                                     @Path("roomId") String roomId,
                                     Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Mutes one notification post as named in the body.
     */
    @POST("notifications/post/mute")
    Object muteNotificationPost(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Newsletter tracking only records an event, so the reply carries nothing beyond the generic
     * outcome.
     */
    @POST("newsletter/track")
    Object trackNewsletter(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Marks notifications read; deleteNotifications takes the same body style on its own path.
     */
    @POST("notifications/markread")
    Object markNotificationsRead(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The trailing slash is part of the path sent. addWaitlistEntry posts to waitlist/add instead,
     * a different endpoint.
     */
    @POST("bookings/waitlist/")
    Object addToWaitlist(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The staff id takes the first segment and the centre id the last, with the token between them
     * and no uid segment.
     */
    @GET("staff/centrestatus/{staffId}/{tkn}/{centreId}")
    Object getStaffCentreStatus(@Path("staffId") String staffId,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads the visitor list; getRegularVisitors reads a second list from the visitors/regular
     * path in the same UserEntity type.
     */
    @GET("visitors/get/{centreid}/{uid}/{tkn}")
    Object getVisitors(@Path("centreid") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Staff status changes are sent in the body; getStaffCentreStatus reads status per centre.
     */
    @POST("staff/status/update")
    Object updateStaffStatus(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Activity tracking returns BaseEntity, while likeMediaActivity on the same prefix returns a
     * MediaEntity.
     */
    @POST("media/activity/track")
    Object trackMediaActivity(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * QIP feedback and updateQip both post to centres/qip with different final segments.
     */
    @POST("centres/qip/feedback")
    Object submitQipFeedback(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Fetches one excursion by id, yet the reply is still a DiaryEntity list, so the caller must
     * handle an empty list when the id matches nothing.
     */
    @GET("children/getexcursion/{centreid}/{excursionId}/{uid}/{tkn}")
    Object getChildExcursion(@Path("centreid") String centreId,
                             @Path("excursionId") String excursionId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Booked casual days and the waitlist both convert to CasualEntity lists, through two
     * different bookings paths.
     */
    @GET("bookings/booked/{centreId}/{uid}/{tkn}")
    Object getBookedCasualDays(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<CasualEntity>>> continuation);

    /**
     * Signs a child in; signOutParentChild is the counterpart on the same parents/child prefix.
     */
    @POST("parents/child/signin")
    Object signInChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Year and month are strings placed in the first two segments, so a month passed as "3" and
     * one passed as "03" produce different URLs. The raw body must be parsed and closed by the
     * caller.
     */
    @GET("events/get/{year}/{month}/{centreid}/{uid}/{tkn}")
    Object getEvents(@Path("year") String year,
                     @Path("month") String month,
                     @Path("centreid") String centreId,
                     @Path("uid") String uid,
                     @Path("tkn") String token,
                     Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Reads the BranoTorEntity list for one child, with the child id between the centre id and the
     * user id.
     */
    @GET("children/branotor/{centreId}/{childId}/{uid}/{tkn}")
    Object getDevelopmentalSummaries(@Path("centreId") String centreId,
                                     @Path("childId") String childId,
                                     @Path("uid") String uid,
                                     @Path("tkn") String token,
                                     Continuation<? super Response<List<BranoTorEntity>>> continuation);

    /**
     * Adds a media post; updateMediaPost, deleteMediaPost and pinMediaPost work on posts
     * identified in their bodies.
     */
    @POST("media/post")
    Object addMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a comment on a message board post; the post being commented on is named in the body.
     */
    @POST("staff/messageboard/comment")
    Object addMessageBoardComment(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Checks children out in one call; checkInChildren uses the matching checkin path.
     */
    @POST("staff/children/checkout")
    Object checkOutChildren(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The path segment getlistchild returns ChildPermissionEntity items rather than UserEntity.
     */
    @GET("parents/getlistchild/{centreId}/{uid}/{tkn}")
    Object getChildPermissions(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<ChildPermissionEntity>>> continuation);

    /**
     * Adds a comment on a reflection; likeReflectionComment posts to the like path below it.
     */
    @POST("staff/reflection/comment/add")
    Object addReflectionComment(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a message board post named in the body.
     */
    @POST("staff/messageboard/delete")
    Object deleteMessageBoardPost(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Logs a visitor; getVisitors reads the visitor list back.
     */
    @POST("visitors/log")
    Object logVisitor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads by POST and returns a MediaEntity list, unlike getRelatedMediaPosts, which uses GET
     * and returns only a BaseEntity.
     */
    @POST("posts/related")
    Object getRelatedPosts(@Body JsonObject body, Continuation<? super Response<List<MediaEntity>>> continuation);

    /**
     * Updates go to centre/velnovex/update; addStaffMeeting and getVelnoVex use the same prefix.
     */
    @POST("centre/velnovex/update")
    Object updateStaffMeeting(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The plural casualdays path books several days in one body, while addCasualDay posts to the
     * singular path.
     */
    @POST("bookings/casualdays")
    Object addCasualDays(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Child documents come back as InfoEntity items; addChildDocument posts to the singular
     * document/add path.
     */
    @GET("children/documents/{centreId}/{childId}/{uid}/{tkn}")
    Object getChildDocuments(@Path("centreId") String centreId,
                             @Path("childId") String childId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * filterBy fills the first segment although it is the second argument. For example,
     * getChildAttendances("c1", "week", "k2", "u1", "t1", 0, 10) requests
     * children/attendances/week/c1/k2/u1/t1/0/10, with skip before limit.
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
     * Adds a private note; getPrivateNotes reads notes for a child as a ReportEntity list.
     */
    @POST("tasks/privatenotes/add")
    Object addPrivateNote(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The extra parentheses around the path are only grouping, and the path value is the plain
     * string.
     */
    @POST(("curriculum/updatecompleted"))
    Object updateCurriculumCompleted(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Shares the bookings/waitlist prefix with addToWaitlist but reads by GET with the centre, uid
     * and token segments.
     */
    @GET("bookings/waitlist/{centreId}/{uid}/{tkn}")
    Object getWaitlist(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<CasualEntity>>> continuation);

    /**
     * Loyalty points arrive inside the generic BaseEntity shape rather than a dedicated type.
     */
    @GET("loyaltypoints/user/{centreId}/{uid}/{tkn}")
    Object getLoyaltyPoints(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Limit and skip precede the filter, which ends the path; the reply is raw and must be parsed
     * and closed by the caller.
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
     * Adds a comment on a media post; deleteMediaComment and likeMediaComment act on comments
     * named in their bodies.
     */
    @POST("media/comments")
    Object addMediaComment(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Same path as getCentreInfo; the two methods send identical requests and differ only in
     * converting the reply to ConfigEntity or to InfoEntity.
     */
    @GET("centres/get/{centreId}")
    Object getCentreConfig(@Path("centreId") String centreId,
                           Continuation<? super Response<List<ConfigEntity>>> continuation);

    /**
     * Reads non-attendance entries for a date as a ChildNonAttendEntity list;
     * addChildNonAttendance posts new ones.
     */
    @GET("parents/children/nonattendances/{centreId}/{uid}/{tkn}/{date}")
    Object getChildNonAttendances(@Path("centreId") String centreId,
                                  @Path("uid") String uid,
                                  @Path("tkn") String token,
                                  @Path("date") String date,
                                  Continuation<? super Response<List<ChildNonAttendEntity>>> continuation);

    /**
     * Uses the v2 delete path; updateCalvoTor posts to the matching v2 update path.
     */
    @POST("tasks/calvotor/deletev2")
    Object deleteCalvoTor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Returns a CheckInResultEntity instead of BaseEntity, so the reply describes the check-in or
     * check-out that took place.
     */
    @POST("staff/checkinout/pin")
    Object checkInOutByPin(@Body JsonObject body,
                           Continuation<? super Response<CheckInResultEntity>> continuation);

    /**
     * Posts to waitlist/add, a separate endpoint from addToWaitlist under bookings.
     */
    @POST("waitlist/add")
    Object addWaitlistEntry(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a media comment named in the body.
     */
    @POST("media/comments/delete")
    Object deleteMediaComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The absolute URL replaces the base URL, and its query string is fixed in the annotation, so
     * the same request is sent on every call. The feed comes back as raw bytes in ResponseBody,
     * which the caller parses and closes.
     */
    @GET("https://www.youtube.com/feeds/videos.xml?playlist_id=PLAYLIST_ID")
    Object getYoutubeFeed(Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Daily diaries share the DiaryEntity list type with the excursion and curriculum reads.
     */
    @GET("children/getdailydiary/{centreid}/{uid}/{tkn}")
    Object getDailyDiaries(@Path("centreid") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Pushes an SMS notification; pushNotification sends through notifications/push without the
     * sms segment.
     */
    @POST("notifications/sms/push")
    Object pushSmsNotification(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Likes a reflection comment; likeReflectionDiscussion likes a discussion entry instead.
     */
    @POST("staff/reflection/comment/like")
    Object likeReflectionComment(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Rooms come back unparsed here, unlike getLeftMenuData, which converts to RoomEntity.
     */
    @GET("centres/rooms/{centreId}/{uid}/{tkn}")
    Object getCentreRooms(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The reply converts to a MediaEntity, so a successful like hands back the post's updated data
     * rather than just an outcome.
     */
    @POST("media/activity/like")
    Object likeMediaActivity(@Body JsonObject body,
                             Continuation<? super Response<MediaEntity>> continuation);

    /**
     * Reads one form by id, but the reply is still a FormBuilderEntity list, matching
     * getCentreForms.
     */
    @GET("centre/forms/form/{centreid}/{uid}/{tkn}/{formid} ")
    Object getForm(@Path("centreid") String centreId,
                   @Path("uid") String uid,
                   @Path("tkn") String token,
                   @Path("formid") String formId,
                   Continuation<? super Response<List<FormBuilderEntity>>> continuation);

    /**
     * Updates an ElteRex entry; addElteRex posts new ones to the same prefix.
     */
    @POST("centre/elterex/update")
    Object updateElteRex(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The prefix is board/get, singular, unlike the boards/ paths. boardId is the fourth argument
     * but fills the second segment, so getBoard("b1", "u1", "t1", "x7", "open") requests
     * board/get/b1/x7/u1/t1/open.
     */
    @GET("board/get/{businessId}/{boardId}/{uid}/{tkn}/{status}")
    Object getBoard(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("boardId") String boardId,
            @Path("status") String status,
            Continuation<? super Response<BoardEntity>> continuation);

    /**
     * Feedback for a post goes in the body, with the post id inside it.
     */
    @POST("posts/feedback/add")
    Object addPostFeedback(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Edits go to tasks/galneza/edit, while updateGalneZa posts to tasks/galneza/update; these are
     * two separate endpoints.
     */
    @POST("tasks/galneza/edit")
    Object editGalneZa(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The template starts with centreid, although uid is the first Java argument; binding by name
     * sends the centre id first and then uid, token, limit and skip.
     */
    @GET("timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object getCollage(@Path("uid") String uid,
                      @Path("tkn") String token,
                      @Path("centreid") String centreId,
                      @Path("limit") int limit,
                      @Path("skip") int skip,
                      Continuation<? super Response<List<MediaEntity>>> continuation);

    /**
     * Child tags come back unparsed, so the caller parses and closes the body.
     */
    @GET("children/tags/{centreId}/{uid}/{tkn}")
    Object getChildTags(@Path("centreId") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Uses userId and token placeholders like getCurriculumDetails, with a filter as the last
     * segment.
     */
    @GET("curriculum/get/{centreId}/{userId}/{token}/{filter}")
    Object getCurriculum(@Path("centreId") String centreId,
                         @Path("userId") String userId,
                         @Path("token") String token,
                         @Path("filter") String filter,
                         Continuation<? super Response<List<DiaryEntity>>> continuation);

    /**
     * Combines a body with a path id: the record id goes into the URL while the changes travel in
     * the JSON body.
     */
    @POST("children/medication/update/{id}")
    Object updateChildMedication(@Body JsonObject body, @Path("id") String id,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Check-out comments mirror addCheckInComment on a separate path.
     */
    @POST("staff/checkout/comments")
    Object addCheckOutComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The filterby placeholder is bound from the parameter named filter; limit then skip end the
     * path, and the raw reply must be closed.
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
     * The child id comes first in this path, ahead of the centre id.
     */
    @GET("parents/details/getbychild/{childId}/{centreId}/{uid}/{tkn}")
    Object getParentDetailsByChild(@Path("childId") String childId,
                                   @Path("centreId") String centreId,
                                   @Path("uid") String uid,
                                   @Path("tkn") String token,
                                   Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Signs a parent device in; signOutParentDevice is its counterpart.
     */
    @POST("parents/device/signin")
    Object signInParentDevice(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * A shift bid is sent in the body; verifyRosterShifts posts to a sibling roster path.
     */
    @POST("staff/roster/shiftbid")
    Object bidRosterShift(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a swap shop item; updateSwapshopItem changes one named in its body.
     */
    @POST("swapshop/add")
    Object addSwapshopItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a note through tasks/notes, separate from the private notes path.
     */
    @POST("tasks/notes/add")
    Object addNote(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The week start is a string, as in getWeeklyVacancies, placed after the token.
     */
    @GET("staff/roster/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object getRoster(@Path("centreId") String centreId,
                     @Path("uid") String uid,
                     @Path("tkn") String token,
                     @Path("weekStarting") String weekStarting,
                     Continuation<? super Response<List<RosterEntity>>> continuation);

    /**
     * Family feedback and submitStaffCurriculumFeedback post to different curriculum paths.
     */
    @POST("curriculum/updatefamilyfeedback")
    Object updateFamilyFeedback(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates a GalneZa entry; addGalneZa and addInjuryStaffComment post to sibling paths.
     */
    @POST("tasks/galneza/update")
    Object updateGalneZa(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Admin check-in and check-out goes through its own path, and the reply is a BaseEntity rather
     * than the CheckInResultEntity that checkInOutByPin returns.
     */
    @POST("staff/checkinout/admin")
    Object checkInOutAdmin(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a message board post; updateMessageBoardPost changes one named in its body.
     */
    @POST("staff/messageboard/add")
    Object addMessageBoardPost(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a child document on the singular document path; getChildDocuments reads them back.
     */
    @POST("children/document/add")
    Object addChildDocument(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads form definitions for a centre, the same type getForm returns for one form.
     */
    @GET("centre/forms/{centreid}/{uid}/{tkn}")
    Object getCentreForms(@Path("centreid") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<List<FormBuilderEntity>>> continuation);

    /**
     * Likes a message board post named in the body.
     */
    @POST("staff/messageboard/like")
    Object likeMessageBoardPost(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The report date is the last segment and there is no filter segment, unlike
     * getChecklistsByDate.
     */
    @GET("tasks/checklisttype/{centreId}/{uid}/{tkn}/{reportDate}")
    Object getChecklistsByType(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("reportDate") String reportDate,
                               Continuation<? super Response<List<ChecklistEntity>>> continuation);

    /**
     * Identical request to getCentreConfig; only the conversion target differs, here a list of
     * InfoEntity.
     */
    @GET("centres/get/{centreId}")
    Object getCentreInfo(@Path("centreId") String centreId,
                         Continuation<? super Response<List<InfoEntity>>> continuation);

    /**
     * Staff notifications are paged by limit then skip and converted to a NotificationEntity list,
     * whereas getNotifications returns the raw body.
     */
    @GET("notifications/staff/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object getStaffNotifications(@Path("centreid") String centreId,
                                 @Path("uid") String uid,
                                 @Path("tkn") String token,
                                 @Path("limit") int limit,
                                 @Path("skip") int skip,
                                 Continuation<? super Response<List<NotificationEntity>>> continuation);

    /**
     * Marks one message board post read; markAllMessageBoardRead marks them all.
     */
    @POST("staff/messageboard/read")
    Object markMessageBoardRead(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Child changes travel in the body, with the child identified there.
     */
    @POST("children/update")
    Object updateChild(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Parent details are updated by body; getParentDetails reads them back.
     */
    @POST("parents/details/update")
    Object updateParentDetails(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads through the staff/diary path that addDalveLix and updateDalveLix write to, but returns
     * an unparsed body that the caller must close.
     */
    @GET("staff/diary/{centreId}/{uid}/{tkn}")
    Object getDalveLix(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Personal documents are read as SettingEntity items, the same type as the policy and
     * useful-website lists.
     */
    @GET("staff/personaldocuments/{centreId}/{uid}/{tkn}")
    Object getPersonalDocuments(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * One product id is requested, yet the reply is a MarketEntity list, so the caller takes the
     * element it needs.
     */
    @GET("swapshop/get/{uid}/{tkn}/{productid}")
    Object getSwapshopItem(@Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("productid") String productId,
                           Continuation<? super Response<List<MarketEntity>>> continuation);

    /**
     * Deletes a temperature entry named in the body.
     */
    @POST("tasks/temperature/delete")
    Object deleteTemperature(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Both the full URL and the Authorization value come from the caller; an absolute URL bypasses
     * the base URL, and a null header is omitted from the request.
     */
    @GET
    Object fetchUser(
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<UserEntity>> continuation);

    /**
     * Event PDFs come back as CalendarEntity items, the same type getEventById returns.
     */
    @GET("events/getpdf/{centreid}/{uid}/{tkn}")
    Object getEventPdfs(@Path("centreid") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<List<CalendarEntity>>> continuation);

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
     * Deletes a bottle record named in the body.
     */
    @POST("tasks/bottles/delete")
    Object deleteBottleRecord(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Uses the v2 update path; deleteCalvoTor is its v2 delete counterpart.
     */
    @POST("tasks/calvotor/updatev2")
    Object updateCalvoTor(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The singular casualday path books one day, while addCasualDays posts several;
     * cancelCasualDay posts to casualday/cancel.
     */
    @POST("bookings/casualday")
    Object addCasualDay(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a board; updateBoard changes one named in its body.
     */
    @POST("boards/add")
    Object addBoard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The room id sits right after the centre id and before uid and token in the template.
     */
    @GET("tasks/allergies/{centreId}/{roomId}/{uid}/{tkn}")
    Object getAllergies(@Path("centreId") String centreId,
                        @Path("roomId") String roomId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Reads the v2 sunscreen report as a SunscreenReportEntity list.
     */
    @GET("tasks/sunscreen/v2/report/{centreId}/{uid}/{tkn}")
    Object getSunscreenReports(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<SunscreenReportEntity>>> continuation);

    /**
     * Custom tags convert to OutcomeEntity items, not to the UploadTagEntity that getUploadTags
     * returns.
     */
    @GET("tasks/getcustomtags/{centreId}/{uid}/{tkn}")
    Object getCustomTags(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         Continuation<? super Response<List<OutcomeEntity>>> continuation);

    /**
     * The v2 update returns a list of AddAttendanceResultEntity rather than a single outcome, so
     * results come back as separate entries in one reply.
     */
    @POST("tasks/attendances/v2/update")
    Object updateAttendances(@Body JsonObject body,
                             Continuation<? super Response<List<AddAttendanceResultEntity>>> continuation);

    /**
     * Regular visitors use the visitors/regular path but the same UserEntity list type as
     * getVisitors.
     */
    @GET("visitors/regular/get/{centreid}/{uid}/{tkn}")
    Object getRegularVisitors(@Path("centreid") String centreId,
                              @Path("uid") String uid,
                              @Path("tkn") String token,
                              Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Adds a staff meeting through centre/velnovex/add; getVelnoVex reads the MeetingEntity list.
     */
    @POST("centre/velnovex/add")
    Object addStaffMeeting(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The child id ends the path; the reply type matches what addGarnoTo returns.
     */
    @GET("children/goals/{centreId}/{uid}/{tkn}/{childId}")
    Object getChildGoals(@Path("centreId") String centreId,
                         @Path("uid") String uid,
                         @Path("tkn") String token,
                         @Path("childId") String childId,
                         Continuation<? super Response<List<GarnoToEntity>>> continuation);

    /**
     * Milestones come back as a plain JSON array of strings.
     */
    @GET("children/devmilestones/{centreId}/{childId}/{uid}/{tkn}")
    Object getDevMilestones(@Path("centreId") String centreId,
                            @Path("childId") String childId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<String>>> continuation);

    /**
     * Checks children in; checkOutChildren is the counterpart.
     */
    @POST("staff/children/checkin")
    Object checkInChildren(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads users not yet tagged in media, in the shared UserEntity list type.
     */
    @GET("media/nottagged/{centreId}/{uid}/{tkn}")
    Object getUntaggedUsers(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Reads today's children for one room, with the room id as the last segment.
     */
    @GET("children/today/{centreId}/{uid}/{tkn}/{roomId}")
    Object getTodayChildren(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            @Path("roomId") String roomId,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Posts to the v3 daily information update path, whereas getDailyInformationByRoom reads
     * through a path with no version segment.
     */
    @POST("tasks/dailyinformationv3/update")
    Object updateDailyInformation(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads the MeetingEntity list from the same prefix that addStaffMeeting and
     * updateStaffMeeting write to.
     */
    @GET("centre/velnovex/get/{centreId}/{uid}/{tkn}")
    Object getVelnoVex(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<MeetingEntity>>> continuation);

    /**
     * Updates one child's attendance on the children/attendance path, separate from the
     * tasks/attendances endpoints.
     */
    @POST("children/attendance/update")
    Object updateChildAttendance(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a swap shop comment; getSwapshopComments reads them by item id.
     */
    @POST("swapshop/comments/add")
    Object addSwapshopComment(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * One event id is requested, yet the reply is a CalendarEntity list that may be empty.
     */
    @GET("events/getbyid/{centreid}/{uid}/{tkn}/{eventid}")
    Object getEventById(@Path("centreid") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        @Path("eventid") String eventId,
                        Continuation<? super Response<List<CalendarEntity>>> continuation);

    /**
     * Useful websites are read as SettingEntity items.
     */
    @GET("centres/usefulwebsites/{centreId}/{uid}/{tkn}")
    Object getUsefulWebsites(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Adds a GalneZa entry; updateGalneZa and editGalneZa post to sibling paths.
     */
    @POST("tasks/galneza/add")
    Object addGalneZa(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a media post named in the body.
     */
    @POST("media/post/delete")
    Object deleteMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Posts to the v2 access request path.
     */
    @POST("users/requestaccessv2")
    Object requestAccess(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds a staff comment under tasks/galneza.
     */
    @POST("tasks/galneza/staffcomment")
    Object addInjuryStaffComment(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The notification type segment precedes limit and skip; the reply is raw and must be parsed
     * and closed by the caller.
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
     * Same segments as getChildDailyStats but on the v2 path and returned raw, so no
     * ChildDetailEntity conversion happens.
     */
    @GET("children/dailystatsv2/{centreId}/{uid}/{tkn}/{childId}/{date}")
    Object getChildDailyStatsV2(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("childId") String childId,
                                @Path("date") String date,
                                Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Pins a media post named in the body.
     */
    @POST("media/post/pin")
    Object pinMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff feedback and updateFamilyFeedback post to separate curriculum paths.
     */
    @POST("curriculum/stafffeedback")
    Object submitStaffCurriculumFeedback(@Body JsonObject body,
                                         Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates a checklist named in the body.
     */
    @POST("tasks/checklist/update")
    Object updateChecklist(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Without the document id segment of getPolicyDocuments, this reads the centre's policy list.
     */
    @GET("centres/policies/{centreId}/{uid}/{tkn}")
    Object getCentrePolicies(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Adds a library item; reviewLibraryItem, likeLibraryItem and borrowLibraryItem act on items
     * named in their bodies.
     */
    @POST("library/add")
    Object addLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("library/getitem/{uid}/{tkn}/{centreId}/{libaryItemId}")
    Object getLibraryItem(@Path("uid") String uid,
                          @Path("tkn") String token,
                          @Path("centreId") String centreId,
                          @Path("libaryItemId") String libraryItemId,
                          Continuation<? super Response<List<LibraryEntity>>> continuation);

    /**
     * Cancels a casual day named in the body.
     */
    @POST("bookings/casualday/cancel")
    Object cancelCasualDay(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads children for the centre as UserEntity items; getChildrenByParent reads a parent's own
     * children from another path.
     */
    @GET("children/get/{centreId}/{uid}/{tkn}")
    Object getChildren(@Path("centreId") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The personal timesheet is converted to TimeSheetEntity items, whereas getTimesheet returns a
     * raw body.
     */
    @GET("staff/timesheet/personal/{centreId}/{uid}/{tkn}/{weekStarting}")
    Object getPersonalTimesheet(@Path("centreId") String centreId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("weekStarting") String weekStarting,
                                Continuation<? super Response<List<TimeSheetEntity>>> continuation);

    /**
     * Updates a swap shop item named in the body.
     */
    @POST("swapshop/update")
    Object updateSwapshopItem(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Like fetchUser, the URL and Authorization value are per call; the reply converts to a list
     * of AvailableCentreEntity.
     */
    @GET
    Object fetchAvailableCentres(
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<List<AvailableCentreEntity>>> continuation);

    /**
     * Adds a list to a board; updateBoardList changes one.
     */
    @POST("boards/list/add")
    Object addBoardList(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Logs a user event through users/log, separate from users/logdevice.
     */
    @POST("users/log")
    Object logUser(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates QIP data; getQip reads the single QipEntity.
     */
    @POST("centres/qip/update")
    Object updateQip(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Updates the evacuation plan read by getEvacuationPlan.
     */
    @POST("centres/evacuation/update")
    Object updateEvacuation(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Acknowledges a centre document, separate from the staff/documents acknowledgement.
     */
    @POST("centre/documents/acknowledge")
    Object acknowledgeCentreDocument(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a board card named in the body.
     */
    @POST("boards/cards/delete")
    Object deleteBoardCard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Pushes a notification without the sms segment used by pushSmsNotification.
     */
    @POST("notifications/push")
    Object pushNotification(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Year and month are ints written as decimal text without padding, so year 2030 and month 3
     * end the URL in /2030/3. getEvents instead takes strings and sends them as given.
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
     * Adds a non-attendance entry; getChildNonAttendances reads them by date.
     */
    @POST("children/nonattendance")
    Object addChildNonAttendance(@Body JsonObject body,
                                 Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Adds an ElteRex entry through centre/elterex/add.
     */
    @POST("centre/elterex/add")
    Object addElteRex(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Card order has its own endpoint, so reordering does not go through updateBoardCard.
     */
    @POST("boards/cards/update/order")
    Object updateBoardCardOrder(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff changes go in the body.
     */
    @POST("staff/update")
    Object updateStaff(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a nappy change named in the body.
     */
    @POST("tasks/nappychanges/delete")
    Object deleteNappyChange(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Fetches any URL with no Authorization header; the raw ResponseBody must be read and closed
     * by the caller.
     */
    @GET
    Object fetchUrlContent(
            @Url String url,
            Continuation<? super Response<ResponseBody>> continuation);

    /**
     * PIN login returns the UserEntity directly, like loginFreemium.
     */
    @POST("staff/login/pin")
    Object loginStaffByPin(@Body JsonObject body,
                           Continuation<? super Response<UserEntity>> continuation);

    /**
     * Likes a reflection discussion entry named in the body.
     */
    @POST("staff/reflection/discussion/like")
    Object likeReflectionDiscussion(@Body JsonObject body,
                                    Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Private notes for one child arrive as ReportEntity items, the same type as the attendance
     * reads.
     */
    @GET("tasks/privatenotes/{centreId}/{uid}/{tkn}/{childId}")
    Object getPrivateNotes(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("childId") String childId,
                           Continuation<? super Response<List<ReportEntity>>> continuation);

    /**
     * Updates a media post named in the body.
     */
    @POST("media/post/update")
    Object updateMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Staff documents are read as SettingEntity items.
     */
    @GET("staff/documents/{centreId}/{uid}/{tkn}")
    Object getStaffDocuments(@Path("centreId") String centreId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<SettingEntity>>> continuation);

    /**
     * Updates a message board post named in the body.
     */
    @POST("staff/messageboard/update")
    Object updateMessageBoardPost(@Body JsonObject body,
                                  Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Booking rooms for one child convert to BookingRoomEntity items.
     */
    @GET("children/bookingroom/{centreId}/{childId}/{uid}/{tkn}")
    Object getChildBookingRooms(@Path("centreId") String centreId,
                                @Path("childId") String childId,
                                @Path("uid") String uid,
                                @Path("tkn") String token,
                                Continuation<? super Response<List<BookingRoomEntity>>> continuation);

    /**
     * Likes a media comment named in the body.
     */
    @POST("media/activity/likecomment")
    Object likeMediaComment(@Body JsonObject body,
                            Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The absolute URL bypasses the base URL. Query values are URL-encoded and appended in
     * parameter order, giving ?bibkeys=A&jscmd=B&format=C for arguments A, B and C; a null value
     * drops that key. The reply stays a raw JsonObject tree.
     */
    @GET("https://openlibrary.org/api/books")
    Object searchOpenLibrary(
            @Query("bibkeys") String bibKeys,
            @Query("jscmd") String jscmd,
            @Query("format") String format,
            Continuation<? super Response<JsonObject>> continuation);

    /**
     * The search text becomes a path segment, so Retrofit encodes a space as %20 and a slash as
     * %2F, and the server receives the text as one segment. The raw body must be closed.
     */
    @GET("children/search/{centreId}/{uid}/{tkn}/{searchfor}")
    Object searchChildren(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          @Path("searchfor") String searchFor,
                          Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Updates a board named in the body.
     */
    @POST("boards/update")
    Object updateBoard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The status segment filters the centre's incident reports, which share the InjuryEntity type.
     */
    @GET("tasks/centresincidentreports/{centreId}/{uid}/{tkn}/{status}")
    Object getCentreIncidentReports(@Path("centreId") String centreId,
                                    @Path("uid") String uid,
                                    @Path("tkn") String token,
                                    @Path("status") String status,
                                    Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * Reads the children linked to the user id in the path.
     */
    @GET("children/getbyparent/{centreId}/{uid}/{tkn}")
    Object getChildrenByParent(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * Policy feedback posts to centres/policies/feedback.
     */
    @POST("centres/policies/feedback")
    Object submitPolicyFeedback(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reverts attendance entries named in the body.
     */
    @POST("tasks/attendances/revert")
    Object revertAttendances(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reviews a library item named in the body.
     */
    @POST("library/review")
    Object reviewLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The child id ends the path; the reply type matches getInjuryReports.
     */
    @GET("tasks/galneza/child/{centreId}/{uid}/{tkn}/{childId}")
    Object getChildInjuryReports(@Path("centreId") String centreId,
                                 @Path("uid") String uid,
                                 @Path("tkn") String token,
                                 @Path("childId") String childId,
                                 Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * Adds a reflection discussion entry; getReflectionDiscussions reads the thread.
     */
    @POST("staff/reflection/discussion/add")
    Object addReflectionDiscussion(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Deletes a reflection discussion entry named in the body.
     */
    @POST("staff/reflection/discussion/delete")
    Object deleteReflectionDiscussion(@Body JsonObject body,
                                      Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Reads one child's medications with no paging, whereas getMedications pages the centre-wide
     * list by skip and limit.
     */
    @GET("children/medication/{centreid}/{uid}/{tkn}/{childId}")
    Object getChildMedications(@Path("centreid") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("childId") String childId,
                               Continuation<? super Response<List<MedicationEntity>>> continuation);

}
