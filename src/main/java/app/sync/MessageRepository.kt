package app.sync

import app.media.upload.ApiClient

/** The staff message board's repository: the API client its requests go through. */
class MessageRepository(val api: ApiClient)
