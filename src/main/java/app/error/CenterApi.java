/*
 * Declares more suspending calls on the same pattern. A Retrofit proxy implements them, the
 * trailing Continuation makes each a Kotlin suspend function, and every result arrives wrapped in
 * Response, so HTTP failures are values the caller inspects. Reads build their paths from ids, uid
 * and token and are decoded into entities or lists of them, or for tags into a raw body. Writes
 * post a JsonObject and get back a BaseEntity. One call takes its full URL and Authorization
 * header from the caller.
 */
package app.error;

import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.BoardEntity;
import au.com.dortelio.entity.InfoEntity;
import au.com.dortelio.entity.InjuryEntity;
import au.com.dortelio.entity.LibraryEntity;
import au.com.dortelio.entity.ReEnrollmentEntity;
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
import retrofit2.http.Url;

/**
 * Retrofit interface for the booking, board and report calls that app/remote makes through
 * {@code (target as CenterApi)}. The endpoints, paths and types are those of
 * {@link OwnaApi}; relative paths resolve against the base URL of the client built by
 * {@link app.network.ApiClientFactory}.
 */
public interface CenterApi {

    @GET("centres/welterex/get/{centreId}/{uid}/{tkn}")
    Object getWelteRexInfo(
            @Path("centreId") String centreId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            Continuation<? super Response<InfoEntity>> continuation);

    @GET("boards/all/{businessId}/{uid}/{tkn}/{status}")
    Object getAllBoards(
            @Path("businessId") String businessId,
            @Path("uid") String uid,
            @Path("tkn") String token,
            @Path("status") String status,
            Continuation<? super Response<List<BoardEntity>>> continuation);

    /**
     * Seven segments in fixed order. The filter and sortBy values are encoded as text, so a space
     * becomes %20, and limit 25 with skip 50 ends the path in /25/50.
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

    @POST("tasks/temperature/add")
    Object addTemperature(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("boards/cards/add")
    Object addBoardCard(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("tasks/injuryreportoutstanding/child/{centreId}/{uid}/{tkn}/{parentId}/{childId}")
    Object getOutstandingChildInjuries(@Path("centreId") String centreId,
                                       @Path("uid") String uid,
                                       @Path("tkn") String token,
                                       @Path("parentId") String parentId,
                                       @Path("childId") String childId,
                                       Continuation<? super Response<List<InjuryEntity>>> continuation);

    /**
     * The trailing slash is part of the relative path, so the request goes to bookings/waitlist/
     * with it; removing the slash changes the URL the server sees.
     */
    @POST("bookings/waitlist/")
    Object addToWaitlist(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("visitors/get/{centreid}/{uid}/{tkn}")
    Object getVisitors(@Path("centreid") String centreId,
                       @Path("uid") String uid,
                       @Path("tkn") String token,
                       Continuation<? super Response<List<UserEntity>>> continuation);

    /**
     * The plural casualdays endpoint; addCasualDay below posts to the singular one, so keep the
     * two methods apart.
     */
    @POST("bookings/casualdays")
    Object addCasualDays(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("media/comments")
    Object addMediaComment(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    /**
     * Tags come back as an unparsed body, which the caller reads and closes.
     */
    @GET("children/tags/{centreId}/{uid}/{tkn}")
    Object getChildTags(@Path("centreId") String centreId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<ResponseBody>> continuation);

    @GET
    Object fetchUser(
            @Url String url,
            @Header("Authorization") String token,
            Continuation<? super Response<UserEntity>> continuation);

    /**
     * Differs from addCasualDays only by the singular path segment.
     */
    @POST("bookings/casualday")
    Object addCasualDay(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("tasks/allergies/{centreId}/{roomId}/{uid}/{tkn}")
    Object getAllergies(@Path("centreId") String centreId,
                        @Path("roomId") String roomId,
                        @Path("uid") String uid,
                        @Path("tkn") String token,
                        Continuation<? super Response<List<UserEntity>>> continuation);

    @POST("media/post/pin")
    Object pinMediaPost(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @POST("curriculum/stafffeedback")
    Object submitStaffCurriculumFeedback(@Body JsonObject body,
                                         Continuation<? super Response<BaseEntity>> continuation);

    @GET("library/getitem/{uid}/{tkn}/{centreId}/{libaryItemId}")
    Object getLibraryItem(@Path("uid") String uid,
                          @Path("tkn") String token,
                          @Path("centreId") String centreId,
                          @Path("libaryItemId") String libraryItemId,
                          Continuation<? super Response<List<LibraryEntity>>> continuation);

    @POST("centres/qip/update")
    Object updateQip(@Body JsonObject body, Continuation<? super Response<BaseEntity>> continuation);

    @GET("children/getbyparent/{centreId}/{uid}/{tkn}")
    Object getChildrenByParent(@Path("centreId") String centreId,
                               @Path("uid") String uid,
                               @Path("tkn") String token,
                               Continuation<? super Response<List<UserEntity>>> continuation);
}
