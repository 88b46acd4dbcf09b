<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Autorizaci&oacute;n de rendici&oacute;n de talonarios</h2>
<spring:hasBindErrors name="talonarioDto"><p class="errors"><c:forEach items="${errors.allErrors}" var="e"><spring:message message="${e}" /><br></c:forEach></p></spring:hasBindErrors>
<c:if test="${talonarioDto.errorRendicion}"><p class="error">No se pudo autorizar la rendici&oacute;n.</p></c:if>
<form method="post" id="acc">
	<input type="hidden" name="idTalonario"><input type="hidden" name="operation" value="12"><%-- Constantes.RECHAZAR_RENDICION --%><input type="hidden" name="pantallaDestino" value="${pantallaDestino}">
	<p><label>Observaciones</label><input name="observaciones"></p>
	<table>
		<tr><th>Id</th><th>Serie</th><th>Rango</th><th>Empresa</th><th>Segmento</th><th>Estado</th><th>Gestor</th><th></th></tr>
		<c:forEach items="${listaTalonariosDto}" var="t">
			<tr><td>${t.idTalonario}</td><td><c:out value="${t.nroSerie}" /></td><td>${t.rangoDesde} - ${t.rangoHasta}</td><td><c:out value="${t.empresa}" /></td><td><c:out value="${t.segmento}" /></td>
				<td><c:out value="${t.estado}" /></td><td><c:out value="${t.usuarioGestor}" /></td>
				<td><a href="#" onclick="verRecibos('${t.idTalonario}','','autorizacion');return false">Recibos</a>
					<button type="button" onclick="acc('${t.idTalonario}','autorizar-rendicion-talonario')">Autorizar</button>
					<button type="button" onclick="acc('${t.idTalonario}','rechazar-rendicion-talonario')">Rechazar</button></td></tr>
		</c:forEach>
	</table>
	<c:if test="${mostrarBotonCancelar}"><a href="${ctx}/bandeja-de-entrada">Cancelar</a></c:if>
</form>
<table id="tablaRecibos"></table>
<script>
function acc(id, url) { var f = document.getElementById('acc'); f.idTalonario.value = id; shivaEnviar(f, url); }
function verRecibos(id, estado, tabla) {
	fetch('${ctx}/consultarRecibosTalonario?talonarioId=' + id + '&tabla=' + tabla, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (r) {
		var t = ''; r.aaData.forEach(function (fila) { t += '<tr><td>' + fila.join('</td><td>') + '</td></tr>'; });
		document.getElementById('tablaRecibos').innerHTML = t;
	});
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
