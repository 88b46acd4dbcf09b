<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Boletas</h2>
<p class="ok"><c:out value="${mensaje}" /></p>
<c:forEach items="${mensajeAlta}" var="m"><p class="ok"><c:out value="${m}" /></p></c:forEach>
<c:forEach items="${mensajesMostrarEnvioMail}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<c:if test="${imprimible}"><p><a href="${ctx}/abrir-pdf-boleta">Descargar PDF de la boleta</a></p></c:if>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
