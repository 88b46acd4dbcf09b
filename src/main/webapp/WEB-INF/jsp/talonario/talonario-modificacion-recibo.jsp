<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Recibo <c:out value="${reciboDto.nroRecibo}" /> (talonario <c:out value="${reciboDto.nroTalonario}" />)</h2>
<form:form modelAttribute="reciboDto" method="post" action="${ctx}/procesar-modificacion-recibo" onsubmit="return validarFecha(this)">
	<form:hidden path="id" /><form:hidden path="nroRecibo" /><form:hidden path="timeStamp" /><form:hidden path="idTalonarioSelected" /><form:hidden path="volverPantallaRendicion" /><form:hidden path="nroTalonario" />
	<p>Estado: <c:out value="${reciboDto.estado}" /> | Empresa <c:out value="${reciboDto.empresa}" /> | Segmento <c:out value="${reciboDto.segmento}" /> | Gestor <c:out value="${reciboDto.usuarioGestor}" /></p>
	<p>Importe: <c:out value="${reciboDto.importe}" /></p>
	<p>Valores: <c:out value="${reciboDto.listaValores}" escapeXml="false" /></p>
	<p>Compensaciones: <c:out value="${reciboDto.listaCompensaciones}" escapeXml="false" /></p>
	<p><label>Fecha de ingreso (dd/mm/aaaa)</label><form:input path="fechaIngreso" /><form:errors path="fechaIngreso" cssClass="error" /> <span id="errorFecha" class="error"></span></p>
	<button type="submit">Guardar</button>
	<a href="${ctx}/${reciboDto.volverPantallaRendicion ? 'volver-revision-rendicion' : 'volver-busqueda'}">Volver</a>
</form:form>
<script>
function validarFecha(f) {
	if (!f.fechaIngreso.value) return true;
	fetch('${ctx}/validacionFechaIngreso?fechaIngreso=' + encodeURIComponent(f.fechaIngreso.value), { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (ok) {
		if (ok) f.submit(); else document.getElementById('errorFecha').textContent = 'La fecha no tiene un formato valido (dd/mm/aaaa).';
	});
	return false;
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
