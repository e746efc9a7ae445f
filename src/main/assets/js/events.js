// Forwards the page's window messages to the app through the Android bridge (WebView's postMessage).
(function () {
  if (window.__aiEventsAdded) { return; }
  window.__aiEventsAdded = true;
  window.addEventListener('message', function (event) {
    if (window.Android && event.data != null) {
      Android.postMessage(typeof event.data === 'string' ? event.data : JSON.stringify(event.data));
    }
  });
})();
