<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Valores</h2>
<c:forEach items="${mensajesMostrarEnvioMail}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
