<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Actualizaci&oacute;n</h2>
<c:if test="${not empty error}"><p class="error"><c:out value="${errorMensaje}" /></p></c:if>
<p class="ok"><c:out value="${mensaje}" /></p>
<c:if test="${imprimibleArchivo}"><p><a href="${ctx}/abrir-documento">Abrir comprobante</a></p></c:if>
<p><a href="${ctx}/${url}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
