<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Cambio de estado</h2>
<p class="ok"><c:out value="${mensaje}" /></p>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
