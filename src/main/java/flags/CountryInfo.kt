package flags

/** A host's country name and ISO code; ("", null) when unknown. */
data class CountryInfo(val country: String, val countryCode: String?)
