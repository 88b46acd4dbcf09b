<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Autorizaci&oacute;n</h2>
<p class="ok"><c:out value="${mensaje}" /></p>
<c:forEach items="${mensajesMostrarEnvioMail}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
