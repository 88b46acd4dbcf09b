<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Cambio de estado de valores</h2>
<c:if test="${not empty errorMensaje}"><p class="error"><c:out value="${errorMensaje}" /></p></c:if>
<c:if test="${not empty errorSaldoReversado}"><p class="error"><c:out value="${errorSaldoReversado}" /></p></c:if>
<form method="post" action="${ctx}/valores-cambio-estado-update">
	<input type="hidden" name="valoresSelected" value="${idAmodificarEnvios}">
	<table>
		<tr><th>Id</th><th>Cliente</th><th>Tipo</th><th>Importe</th><th>Estado</th></tr>
		<c:forEach items="${listaValoresDto}" var="v"><tr><td>${v.idValor}</td><td><c:out value="${v.codCliente}" /></td><td><c:out value="${v.tipoValor}" /></td><td><c:out value="${v.importe}" /></td><td><c:out value="${v.estadoValor}" /></td></tr></c:forEach>
	</table>
	<p><label>Nuevo estado</label><select name="estadoAEnviar"><c:forEach items="${estados}" var="e"><option><c:out value="${e}" /></option></c:forEach></select></p>
	<p><label>Motivo de suspensi&oacute;n</label><select name="motivoAEnviar"><option value=""></option><c:forEach items="${motivosSuspension}" var="m"><option value="${m.idMotivoSuspension}"><c:out value="${m.descripcion}" /></option></c:forEach></select></p>
	<p><label>Observaciones</label><textarea name="observacionesAEnviar"></textarea></p>
	<button type="submit">Confirmar</button> <a href="${ctx}/vuelta-busqueda-cambioestado">Volver</a>
</form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
