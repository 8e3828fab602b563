package com.zalvovel.data.common.utils

import java.io.IOException

/**
 * Thrown when the server answers with an HTML page instead of JSON, as it does once the session is
 * lost.
 */
class NoJsonException : IOException("The server did not answer with JSON")
