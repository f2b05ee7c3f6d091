package com.rentaria.elrelix.data.repository

import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

/**
 * Repository for submitting user feedback to Firebase Cloud Functions.
 */
@Singleton
class FeedbackRepository @Inject constructor() {

    private val functions = Firebase.functions

    /**
     * Submit user feedback.
     *
     * @param type Feedback type
     * @param message The feedback message content
     * @param rating Feedback rating
     * @return Result with feedback ID on success, "unknown" if the response has none
     */
    suspend fun submitFeedback(
        type: String,
        message: String,
        rating: Int
    ): Result<String> {
        return try {
            // The device string is built inside the try, so a failure here also comes back as
            // Result.failure.
            val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"

            val data = hashMapOf(
                "type" to type,
                "message" to message,
                "rating" to rating,
                "appVersion" to "1.0.2",
                "deviceInfo" to deviceInfo
            )

            val result = functions
                .getHttpsCallable("submitFeedback")
                .call(data)
                .await()

            val response = result.data as? Map<*, *>
            // A response that is not a map, or has no string feedbackId, still counts as success
            // and yields "unknown".
            val feedbackId = response?.get("feedbackId") as? String ?: "unknown"

            Result.success(feedbackId)
        } catch (e: Exception) {
            // Every failure, including a failed callable request, is returned as a value and never
            // thrown.
            Result.failure(e)
        }
    }
}
