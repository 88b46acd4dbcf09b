<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Historial de la reversi&oacute;n <c:out value="${idOperacionDescobro}" /></h2>
<table><tr><th>Fecha</th><th>Estado</th><th>Subestado</th><th>Error</th><th>Transacci&oacute;n</th><th>Documento</th><th>Importe</th></tr>
<c:forEach items="${listaHistorialDescobroDto}" var="h"><tr><td><c:out value="${h.fechaModificacion}" /></td><td><c:out value="${h.estado}" /></td><td><c:out value="${h.subEstado}" /></td><td><c:out value="${h.mensajeError}" /></td>
	<td><c:out value="${h.nroTransaccion}" /></td><td><c:out value="${h.nroDocumentoDebito}" /></td><td><c:out value="${h.importeACobrar}" /></td></tr></c:forEach></table>
<p><a href="${ctx}/${empty idVolver ? 'descobro-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
