/*
 * Decides how to handle one redirect of a request and reports the outcome through the supplied
 * callbacks. When isRequestPhase is false, it closes the shared stream state, cancels the active
 * request and reports the redirect response's URL, status, status text and headers to onResponse,
 * with an empty body. Otherwise, an Authorization header together with a redirect to url that the
 * HybridNitroFetchClient.e values don't match cancels the request. It then starts a rewritten
 * request through HybridNitroFetchClient.g. Every other case lets the active request follow the
 * redirect. The closed flag in state makes sure only one of these paths cancels the listener.
 */
package unnamed

import com.margelo.nitro.nitrofetch.HybridNitroFetchClient
import com.margelo.nitro.nitrofetch.NitroHeader
import com.margelo.nitro.nitrofetch.NitroRequest
import com.margelo.nitro.nitrofetch.NitroRequestMethod
import com.margelo.nitro.nitrofetch.NitroRequestOptions
import com.margelo.nitro.nitrofetch.NitroResponse
import java.util.concurrent.Executor

class NitroFetchRequestTask(
  val isRequestPhase: Boolean,
  val validateSource: Boolean,
  val response: UrlResponse,
  val state: ResponseStreamHandler,
  val request: NitroRequest,
  val listener: ActiveRequest,
  val options: NitroRequestOptions?,
  val url: String,
  val scope: RequestEngine,
  val executor: Executor,
  val body: ByteArray?,
  val contentType: String?,
  val onError: (Throwable) -> Unit,
  val onSuccess: ((ActiveRequest, FetchRequest) -> Unit)?,
  val onProgress: (ActiveRequest) -> Unit,
  val onRedirect: (ActiveRequest) -> Unit,
  val onFinish: ((ActiveRequest, UrlResponse) -> Unit)?,
  val onResponse: (NitroResponse) -> Unit
) : Thunk {
  override fun invoke() {
      if (!isRequestPhase) {
          // The compareAndSet lets only the first caller that closes the state go on; later calls
          // return without reporting anything.
          if (!state.closed.compareAndSet(false, true)) return
          listener.cancel()

          try {
              val headers = response.headerEntries().map {
                  NitroHeader(it.key, it.value)
              }.toTypedArray()
              val statusCode = response.statusCode()
              val responseUrl = response.url()
              onResponse(
                  NitroResponse(
                      responseUrl,
                      statusCode,
                      response.statusText() ?: "",
                      false,
                      false,
                      headers,
                      "",
                      null
                  )
              )
          } catch (error: Throwable) {
              onError(error)
          }
          return
      }

      if (!validateSource) {
          // With validateSource false, a response without a URL throws NullPointerException here,
          // before any header is checked.
          response.url()!!
      }

      val requestHeaders = request.headers
      if (requestHeaders != null) {
          for (header in requestHeaders) {
              // Only an Authorization header matters; with none, the loop ends and the redirect is
              // followed below.
              if (!header.key.equals("Authorization", ignoreCase = true)) continue

              // The redirect is followed as is when it stays on the same origin
              val currentOrigin = HybridNitroFetchClient.e(response.url())
              // Leaving the loop with break reaches followRedirect, and a null value for the
              // current response counts as a mismatch.
              if (currentOrigin != null && currentOrigin == HybridNitroFetchClient.e(url)) break

              if (!state.closed.compareAndSet(false, true)) return
              listener.cancel()

              // A custom method wins over the request's method, and "GET" is used when neither is
              // set.
              val redirectMethod = options?.customMethod ?: request.method?.name ?: "GET"
              // For example, a 302 after POST switches to GET, a 307 after POST keeps POST, and a
              // 303 after PUT switches to GET while a 303 after HEAD stays HEAD.
              val statusCode = response.statusCode()
              // 301/302 turn POST into GET, 303 turns anything but GET and HEAD into GET
              val switchToGet = ((statusCode == 301 || statusCode == 302) && redirectMethod == "POST") ||
                  (statusCode == 303 && redirectMethod != "GET" && redirectMethod != "HEAD")

              // Authorization is dropped, body headers too when the body is dropped
              val redirectHeaders = request.headers?.filter { requestHeader ->
                  !requestHeader.key.equals("Authorization", ignoreCase = true) &&
                      !(switchToGet && HybridNitroFetchClient.requestBodyHeaders.any {
                          requestHeader.key.equals(it, ignoreCase = true)
                      })
              }?.toTypedArray()

              val updatedRequest = if (switchToGet) {
                  request.copy(url, NitroRequestMethod.GET, redirectHeaders, null, null, null, null)
              } else {
                  request.copy(url, headers = redirectHeaders)
              }

              // The method differs only when the switch to GET changed it, and then the body,
              // content type and customMethod are not carried over, so the new request can't send
              // a GET with the old POST body.
              val sameMethod = updatedRequest.method == request.method
              val resolvedOptions = if (sameMethod) {
                  options
              } else {
                  options?.copy(customMethod = null)
              }

              try {
                  val newRequest = HybridNitroFetchClient.g(
                      scope,
                      executor,
                      updatedRequest,
                      body.takeIf { sameMethod },
                      contentType.takeIf { sameMethod },
                      { nitroResponse: NitroResponse -> onResponse(nitroResponse) },
                      onError,
                      onSuccess,
                      resolvedOptions,
                      onProgress,
                      onRedirect,
                      onFinish
                  )
                  // The caller gets the original listener paired with the request that replaces
                  // it.
                  onSuccess?.invoke(listener, newRequest)
              } catch (error: Throwable) {
                  onError(error)
              }
              return
          }
      }

      // Reached when no cross-origin Authorization header was found, so the engine keeps following
      // the redirect itself.
      listener.followRedirect()
  }
}
