<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Historial del cobro <c:out value="${idOperacionFormateado}" /></h2>
<table><tr><th>Fecha</th><th>Estado</th><th>Marca</th><th>Usuario</th><th>Observaciones</th><th>Error</th><th>Transacci&oacute;n</th><th>Importe</th></tr>
<c:forEach items="${listaHistorialCobroDto}" var="h"><tr><td><c:out value="${h.fechaModificacion}" /></td><td><c:out value="${h.estadoModificacion}" /></td><td><c:out value="${h.marcaModificacion}" /></td><td><c:out value="${h.idUsuarioModificacion}" /></td>
	<td><c:out value="${h.observaciones}" /></td><td><c:out value="${h.mensajeError}" /></td><td><c:out value="${h.numeroTransaccion}" /></td><td><c:out value="${h.importe}" /></td></tr></c:forEach></table>
<p><a href="${ctx}/${empty idVolver ? 'cobro-busqueda' : idVolver}">Volver</a></p>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
