// Submits the page's first form when the page marks it for automatic submission (data-auto-submit="true").
(function () {
  var form = document.forms.length > 0 ? document.forms[0] : null;
  if (form && form.getAttribute('data-auto-submit') === 'true') { form.submit(); }
})();
