<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Pedido de anulaci&oacute;n del registro AVC <c:out value="${registroDto.idRegistro}" /></h2>
<spring:hasBindErrors name="registroDto"><p class="errors"><c:forEach items="${errors.allErrors}" var="e"><spring:message message="${e}" /><br></c:forEach></p></spring:hasBindErrors>
<form method="post" id="f">
	<input type="hidden" name="idRegistro" value="${registroDto.idRegistro}"><input type="hidden" name="timeStamp" value="${registroDto.timeStamp}"><input type="hidden" name="operation">
	<table>
		<tr><th>Tipo</th><td><c:out value="${registroDto.tipoValorFormateado}" /></td><th>Estado</th><td><c:out value="${registroDto.estadoFormateado}" /></td></tr>
		<tr><th>Cliente</th><td><c:out value="${registroDto.codigoCliente}" /></td><th>Importe</th><td><c:out value="${registroDto.importe.toPlainString()}" /></td></tr>
		<tr><th>Acuerdo</th><td><c:out value="${registroDto.acuerdo}" /></td><th>Observaci&oacute;n de anulaci&oacute;n</th><td><c:out value="${registroDto.observacionAnulacion}" /></td></tr>
	</table>
	<p><label>Tipo de registro</label><select id="tipo"><option value="transferencia">Transferencia</option><option value="interdeposito">Interdep&oacute;sito</option><option value="deposito">Dep&oacute;sito</option></select></p>
	<p><label>Observaciones</label><textarea name="observacionConfirmarAnulacion"></textarea></p>
	<button type="button" onclick="acc('confirmar')">Confirmar anulaci&oacute;n</button> <button type="button" onclick="acc('rechazar')">Rechazar anulaci&oacute;n</button>
	<button type="button" onclick="shivaEnviar(this.form,'conciliacion-eliminar-tarea-revision-anulacion-registro-avc')">Eliminar tarea</button>
</form>
<script>function acc(a) { document.getElementById('f').operation.value = a === 'confirmar' ? 7 : 8; /* Constantes.CONFIRMAR_/RECHAZAR_ANULAR_REGISTRO_AVC */ shivaEnviar(document.getElementById('f'), 'conciliacion-' + a + '-pedido-anulacion-' + document.getElementById('tipo').value); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
