/*
 * Declares suspending HTTP calls that Retrofit implements as a proxy. Each method's trailing
 * Continuation makes it a Kotlin suspend function, so from Java it returns Object (the result or
 * the suspension marker), while a Kotlin caller simply gets the Response. Paths carry no leading
 * slash, so they append to the base URL's path, which Retrofit requires to end in a slash. Most
 * reads put ids and the token into path segments, and writes send a JsonObject body through the
 * client's converter. Results come wrapped in Response, so HTTP errors arrive as values rather
 * than exceptions: callers check isSuccessful and allow for a null body.
 */
package app.error;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.CalendarEntity;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.entity.ConfigEntity;
import au.com.dortelio.entity.DiaryEntity;
import au.com.dortelio.entity.MarketEntity;
import au.com.dortelio.entity.MediaEntity;
import au.com.dortelio.entity.NappyReportEntity;
import au.com.dortelio.entity.ReflectionDiscussionEntity;
import au.com.dortelio.entity.ReflectionEntity;
import au.com.dortelio.entity.ReportEntity;
import au.com.dortelio.entity.SsoEntity;
import au.com.dortelio.entity.TimeSheetEntity;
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
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface for the child, parent and centre calls that app/remote makes through
 * {@code (target as ApiService)}. The endpoints, paths and types are those of
 * {@link OwnaApi}; relative paths resolve against the base URL of the client built by
 * {@link app.network.ApiClientFactory}.
 */
public interface ApiService {

    @GET("tasks/attendances/bydate/{centreId}/{uid}/{tkn}/{attendanceDate}/{roomId}/{tag}")
    Object getAttendancesByDate(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("attendanceDate") String date,
            @Path("roomId") String roomId,
            @Path("tag") String tag,
            Continuation<? super Response<List<ReportEntity>>> continuation);

    @POST
    Object loginSso(@Body JsonObject body, @Url String url,
                    Continuation<? super Response<SsoEntity>> continuation);

    @POST("poll/vote")
    Object votePoll(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("children/excursions/update")
    Object updateChildExcursion(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    @POST("library/like")
    Object likeLibraryItem(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The centre id is the only path segment, so no uid or token travels with this request;
     * getCentreConfig works the same way.
     */
    @GET("media/checklimit/{centreid}")
    Object checkMediaLimit(@Path("centreid") String centreId,
                           Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/roster/verifyshifts")
    Object verifyRosterShifts(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/reflection/add")
    Object addReflection(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Paging is positional in the path, and the ints are written as their decimal text. With limit
     * 20 and skip 40 the path ends in /20/40, which is the third page of twenty.
     */
    @GET("swapshop/comments/get/{itemid}/{uid}/{tkn}/{limit}/{skip}")
    Object getSwapshopComments(@Path("itemid") String itemId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               @Path("limit") int limit,
                               @Path("skip") int skip,
                               Continuation<? super Response<List<CommentEntity>>> continuation);

    @POST("tasks/bottles/update")
    Object updateBottleRecord(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    @GET("staff/reflections/discussion/{centreId}/{reflectionId}/{uid}/{tkn}")
    Object getReflectionDiscussions(@Path("centreId") String centreId,
                                    @Path("reflectionId") String reflectionId,
                                    @Path("uid") String uid,
                                    @Path("tkn") String token,
                                    Continuation<? super Response<List<ReflectionDiscussionEntity>>> continuation);

    @POST("boards/list/update")
    Object updateBoardList(@Body JsonObject body,
                           Continuation<? super Response<BaseEntity>> continuation);

    @GET("staff/reflections/get/{centreId}/{uid}/{tkn}")
    Object getReflections(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<List<ReflectionEntity>>> continuation);

    /**
     * The body is returned raw and unconverted, so the caller parses it and must close it. The
     * segments here run uid, token, centre id, not the centre-first order many reads use.
     */
    @GET("staff/responsibleperson/{uid}/{tkn}/{centreId}")
    Object getResponsiblePerson(@Path("uid") String uid,
                                @Path("tkn") String token,
                                @Path("centreId") String centreId,
                                Continuation<? super Response<ResponseBody>> continuation);

    @POST("staff/messageboard/allread")
    Object markAllMessageBoardRead(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/messageboard/comment/delete")
    Object deleteMessageBoardComment(@Body JsonObject body,
                                     Continuation<? super Response<BaseEntity>> continuation);

    @POST("users/removedevice")
    Object removeDevice(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * A POST that answers with a single UserEntity rather than the BaseEntity most posts here
     * return.
     */
    @POST("parents/getchildbypin")
    Object getChildByPin(@Body JsonObject body,
                         Continuation<? super Response<UserEntity>> continuation);

    @GET("tasks/nappychanges/v3/{centreId}/{uid}/{tkn}/{roomId}")
    Object getNappyReports(@Path("centreId") String centreId,
                           @Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("roomId") String roomId,
                           Continuation<? super Response<List<NappyReportEntity>>> continuation);

    @POST("centres/qip/feedback")
    Object submitQipFeedback(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("children/getexcursion/{centreid}/{excursionId}/{uid}/{tkn}")
    Object getChildExcursion(@Path("centreid") String centreId,
                             @Path("excursionId") String excursionId,
                             @Path("uid") String uid,
                             @Path("tkn") String token,
                             Continuation<? super Response<List<DiaryEntity>>> continuation);

    @GET("centres/get/{centreId}")
    Object getCentreConfig(@Path("centreId") String centreId,
                           Continuation<? super Response<List<ConfigEntity>>> continuation);

    @POST("notifications/sms/push")
    Object pushSmsNotification(@Body JsonObject body,
                               Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Like getResponsiblePerson, the rooms come back as an unparsed body for the caller to read
     * and close.
     */
    @GET("centres/rooms/{centreId}/{uid}/{tkn}")
    Object getCentreRooms(@Path("centreId") String centreId,
                          @Path("uid") String uid,
                          @Path("tkn") String token,
                          Continuation<? super Response<ResponseBody>> continuation);

    @GET("board/get/{businessId}/{boardId}/{uid}/{tkn}/{status}")
    Object getBoard(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("boardId") String boardId,
            @Path("status") String status,
            Continuation<? super Response<BoardEntity>> continuation);

    /**
     * Binding is by name here too: uid and token come first as arguments while centreid leads the
     * URL. A call with centre C, limit 10 and skip 0 therefore ends in
     * getcollage/C/{uid}/{tkn}/10/0.
     */
    @GET("timeline/getcollage/{centreid}/{uid}/{tkn}/{limit}/{skip}")
    Object getCollage(@Path("uid") String uid,
                      @Path("tkn") String token,
                      @Path("centreid") String centreId,
                      @Path("limit") int limit,
                      @Path("skip") int skip,
                      Continuation<? super Response<List<MediaEntity>>> continuation);

    @POST("curriculum/updatefamilyfeedback")
    Object updateFamilyFeedback(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    @POST("tasks/galneza/update")
    Object updateGalneZa(@Body JsonObject body,
                              Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/messageboard/like")
    Object likeMessageBoardPost(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    @POST("staff/messageboard/read")
    Object markMessageBoardRead(@Body JsonObject body,
                                Continuation<? super Response<BaseEntity>> continuation);

    @GET("swapshop/get/{uid}/{tkn}/{productid}")
    Object getSwapshopItem(@Path("uid") String uid,
                           @Path("tkn") String token,
                           @Path("productid") String productId,
                           Continuation<? super Response<List<MarketEntity>>> continuation);

    @GET("events/getpdf/{centreid}/{uid}/{tkn}")
    Object getEventPdfs(@Path("centreid") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<List<CalendarEntity>>> continuation);

    @GET("media/nottagged/{centreId}/{uid}/{tkn}")
    Object getUntaggedUsers(@Path("centreId") String centreId,
                            @Path("uid") String uid,
                            @Path("tkn") String token,
                            Continuation<? super Response<List<UserEntity>>> continuation);

    @POST("centre/elterex/add")
    Object addElteRex(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("tasks/nappychanges/delete")
    Object deleteNappyChange(@Body JsonObject body,
                             Continuation<? super Response<BaseEntity>> continuation);

    @GET("https://openlibrary.org/api/books")
    Object searchOpenLibrary(
            @Query("bibkeys") String bibKeys,
            @Query("jscmd") String jscmd,
            @Query("format") String format,
            Continuation<? super Response<JsonObject>> continuation);

    /**
     * As with the other posts, the converter set on the Retrofit instance serializes the
     * JsonObject. Its fields are whatever the caller builds, since the interface fixes none.
     */
    @POST("staff/reflection/discussion/add")
    Object addReflectionDiscussion(@Body JsonObject body,
                                   Continuation<? super Response<BaseEntity>> continuation);

    /**
     * The timesheet data of {@link OwnaApi#getTimesheet}, under the name app/remote calls it by.
     * Raw ResponseBody response: the caller parses it and must close it.
     */
    @GET("staff/timesheet/{centreId}/{uid}/{tkn}/{startDate}")
    Object getData(@Path("centreId") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        @Path("startDate") String startDate,
                        Continuation<? super Response<ResponseBody>> continuation);
}
