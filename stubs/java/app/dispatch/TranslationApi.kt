// Stand-in for the Compose UI view-translation API 31 helpers (ViewTranslationHelperMethods).
package app.dispatch

import android.view.autofill.AutofillId
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

object TranslationApi {
    fun textValue(response: ViewTranslationResponse): TranslationResponseValue? = response.getValue(ViewTranslationRequest.ID_TEXT)
    fun prepareRequestBuilder() {
    }
    fun newRequestBuilder(id: AutofillId?, virtualId: Long) = ViewTranslationRequest.Builder(id!!, virtualId)
    fun setTextValue(builder: ViewTranslationRequest.Builder, value: TranslationRequestValue) {
        builder.setValue(ViewTranslationRequest.ID_TEXT, value)
    }
}
