<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Gesti&oacute;n del resultado de la conciliaci&oacute;n</h2>
<spring:hasBindErrors name="registroDto"><p class="errors"><c:forEach items="${errors.allErrors}" var="e"><spring:message message="${e}" /><br></c:forEach></p></spring:hasBindErrors>
<form method="post" id="f">
	<input type="hidden" name="operation" value="6"><%-- Constantes.ANULAR_REGISTRO_AVC --%><input type="hidden" name="conciliacionesSelected"><input type="hidden" name="registrosAVCAAnularSelected"><input type="hidden" name="idRegistroSelected">
	<h3>Conciliaciones sugeridas</h3>
	<table><tr><th></th><th>Registro</th><th>Boleta</th><th>Cliente</th><th>Importe registro</th><th>Importe boleta</th><th>Acuerdo</th><th>Fecha de pago</th></tr>
	<c:forEach items="${listaConciliacionSugeridaDto}" var="s"><tr><td><input type="checkbox" name="sug" value="${s.idRegistroAvc}"></td><td>${s.idRegistroAvc}</td><td><c:out value="${s.numeroBoleta}" /></td><td><c:out value="${s.codigoCliente}" /></td>
		<td><c:out value="${s.importeRegistro.toPlainString()}" /></td><td><c:out value="${s.importeBoleta.toPlainString()}" /></td><td><c:out value="${s.acuerdo}" /></td><td><c:out value="${s.fechaPago}" /></td></tr></c:forEach></table>
	<button type="button" onclick="acc('sug','conciliacionesSelected','conciliacion-confirmar-conciliacion-sugerida')">Confirmar conciliaci&oacute;n</button>
	<button type="button" onclick="acc('sug','conciliacionesSelected','conciliacion-deshacer-conciliacion-sugerida')">Deshacer</button>
	<button type="button" onclick="acc('sug','registrosAVCAAnularSelected','conciliacion-gestionar-conci-suge-anular-registro-avc')">Anular registros</button>
	<h3>Registros sin conciliar</h3>
	<table><tr><th></th><th>Registro</th><th>Tipo</th><th>Cliente</th><th>Importe</th><th>Acuerdo</th><th>Estado</th><th></th></tr>
	<c:forEach items="${listaRegistrosSinConciliar}" var="r"><tr><td><input type="checkbox" name="reg" value="${r.idRegistro}"></td><td>${r.idRegistro}</td><td><c:out value="${r.tipoValorFormateado}" /></td><td><c:out value="${r.codigoCliente}" /></td>
		<td><c:out value="${r.importe}" /></td><td><c:out value="${r.acuerdo}" /></td><td><c:out value="${r.estadoFormateado}" /></td>
		<td><c:if test="${r.tipoDto == 'TRANSFERENCIA'}"><a href="${ctx}/conciliacion-editar-registro-avc-detalle?idRegistroSelected=${r.idRegistro}">Editar</a></c:if> <a href="${ctx}/conciliacion-anular-registro-avc?idRegistroBandeja=${r.idRegistro}">Anular</a></td></tr></c:forEach></table>
	<p><label>Observaciones de anulaci&oacute;n</label><textarea name="observacionAnulacion"></textarea></p>
	<button type="button" onclick="acc('reg','registrosAVCAAnularSelected','anular-registros-avc')">Anular registros</button>
</form>
<script>function acc(chk, campo, url) { var f = document.getElementById('f'), ids = []; f.querySelectorAll('input[name=' + chk + ']:checked').forEach(function (c) { ids.push(c.value); }); f[campo].value = ids.join(','); f.idRegistroSelected.value = ids.join(','); shivaEnviar(f, url); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
