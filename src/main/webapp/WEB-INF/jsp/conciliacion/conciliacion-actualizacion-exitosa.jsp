<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Conciliaci&oacute;n</h2>
<c:if test="${error}"><p class="error"><c:out value="${errorMensaje}" /></p></c:if>
<p class="ok"><c:out value="${mensaje}" /></p>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
