package app.sync

import app.media.upload.ApiClient

/** A repository of the data layer: the API client its loaders send their requests with. */
class RoomRepositoryImpl(val api: ApiClient)
