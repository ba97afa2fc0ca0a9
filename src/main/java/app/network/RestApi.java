package app.network;

import app.error.ApiService;
import app.error.CenterApi;
import app.error.CentreApi;
import app.error.ChildcareApi;
import app.error.OwnaApi;
import app.error.RemoteApi;

/**
 * All of the app's Retrofit interfaces in one: the object that {@link ApiClientFactory} creates
 * for it can be cast to each of them, as app/remote casts {@code MultiTargetHandler.target}.
 */
public interface RestApi extends ApiService, CentreApi, CenterApi, ChildcareApi, RemoteApi, OwnaApi {
}
