<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Error de concurrencia</h2>
<p class="error"><c:out value="${empty mensaje ? 'Otro usuario modifico el registro. Vuelva a consultarlo.' : mensaje}" /></p>
<c:if test="${not empty errorMensaje}"><p class="error"><c:out value="${errorMensaje}" /></p></c:if>
<c:if test="${errorValorDuplicado}"><p class="error"><c:out value="${errorValorDuplicadoMensaje}" /></p></c:if>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
