<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Valores</h2>
<c:if test="${errorValorDuplicado}"><p class="error"><c:out value="${errorValorDuplicadoMensaje}" /></p></c:if>
<c:forEach items="${mensajeAlta}" var="m"><p class="ok"><c:out value="${m}" /></p></c:forEach>
<c:forEach items="${mensajeAltaDuplicado}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<c:forEach items="${mensajesMostrarEnvioMail}" var="m"><p><c:out value="${m}" /></p></c:forEach>
<c:if test="${imprimible}"><p><a href="${ctx}/abrir-pdf">Descargar PDF</a></p></c:if>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
