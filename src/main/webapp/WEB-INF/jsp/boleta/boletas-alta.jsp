<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de boleta sin valor</h2>
<form:form id="f" modelAttribute="boletaSinValorDto" method="post" action="${ctx}/seleccionoEmpresa">
	<form:errors path="*" cssClass="errors" element="p" />
	<p><label>Empresa</label><form:select path="idEmpresa" onchange="shivaEnviar(this.form,'seleccionoEmpresa')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" /></p>
	<p><label>Segmento</label><form:select path="idSegmento" onchange="shivaEnviar(this.form,'seleccionoSegmento')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="idSegmento" cssClass="error" /></p>
	<p><label>Cliente</label><form:input path="codCliente" /><form:errors path="codCliente" cssClass="error" /> <button type="button" onclick="shivaJson('consultarClienteSiebel?codCliente='+this.form.codCliente.value).then(function(r){shivaMostrar('cliente',r)})">Consultar</button> <span id="cliente"></span>
		<c:if test="${not empty codigosClienteLegado}"> (&uacute;ltimos: <c:out value="${codigosClienteLegado}" />)</c:if></p>
	<p><label>Raz&oacute;n social</label><form:input path="razonSocial" /><form:errors path="razonSocial" cssClass="error" /></p>
	<p><label>E-mail</label><form:input path="email" /><form:errors path="email" cssClass="error" /></p>
	<p><label>Analista</label><form:hidden path="idAnalista" /><c:out value="${boletaSinValorDto.nombreAnalista}" /> (<c:out value="${boletaSinValorDto.idAnalista}" />)</p>
	<p><label>Copropietario</label><form:select path="idCopropietario"><form:option value="" /><form:options items="${copropietarios}" itemValue="tuid" itemLabel="nombreCompleto" /></form:select><form:errors path="idCopropietario" cssClass="error" /></p>
	<p><label>Importe</label><form:input path="importe" /><form:errors path="importe" cssClass="error" /></p>
	<p><label>Origen</label><form:select path="idOrigen" onchange="shivaEnviar(this.form,'seleccionoOrigen')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${origenes}" itemValue="idOrigen" itemLabel="descripcion" /></form:select><form:errors path="idOrigen" cssClass="error" /></p>
	<p><label>Acuerdo</label><form:select path="idAcuerdo" onchange="shivaEnviar(this.form,'seleccionoAcuerdo')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${acuerdos}" itemValue="idAcuerdo" itemLabel="descripcion" /></form:select><form:errors path="idAcuerdo" cssClass="error" /></p>
	<p><label>Banco</label><form:select path="idBancoDeposito" onchange="shivaEnviar(this.form,'seleccionoBanco')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${bancos}" itemValue="idBanco" itemLabel="descripcion" /></form:select><form:errors path="idBancoDeposito" cssClass="error" /></p>
	<p><label>Cuenta</label><form:select path="idNroCuenta" onchange="shivaEnviar(this.form,'seleccionoCuenta')"><form:option value="">${leyendaComboSeleccionar}</form:option><form:options items="${cuentas}" itemValue="idBancoCuenta" itemLabel="cuentaBancaria" /></form:select><form:errors path="idNroCuenta" cssClass="error" /></p>
	<p><label>Motivo</label><form:input path="idMotivo" /><form:errors path="idMotivo" cssClass="error" /></p>
	<p><label>Operaci&oacute;n asociada</label><form:input path="operacionAsociada" /><form:errors path="operacionAsociada" cssClass="error" /></p>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<p><label>Observaci&oacute;n del mail</label><form:textarea path="observacionMail" /><form:errors path="observacionMail" cssClass="error" /></p>
	<p><form:checkbox path="checkEnviarMailBoleta" label="Enviar por mail" /> <form:checkbox path="checkImprimirBoleta" label="Imprimir" /></p>
	<button type="button" onclick="crear(this.form)">Crear boleta</button>
	<pre id="resultado" class="error"></pre>
</form:form>
<form id="ok" method="post" action="${ctx}/boleta-actualizacion-ac"><input type="hidden" name="mensajeAlta"><input type="hidden" name="mensajesMostrarEnvioMail"><input type="hidden" name="imprimible"><input type="hidden" name="url"></form>
<script>
(function (f) {
	if (!f.idSegmento.value) return;
	fetch('${ctx}/boleta/buscarCopropietarios?idEmpresa=' + f.idEmpresa.value + '&idSegmento=' + f.idSegmento.value, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		var actual = f.idCopropietario.value; l.forEach(function (o) { if (o.value !== actual) f.idCopropietario.add(new Option(o.text, o.value)); });
	});
})(document.getElementById('f'));
function crear(f) {
	var d = shivaForm(f);
	d.checkEnviarMailBoleta = f.checkEnviarMailBoleta.checked; d.checkImprimirBoleta = f.checkImprimirBoleta.checked;
	if (d.importe && d.importe.indexOf(',') >= 0) d.importe = d.importe.replace(/\./g, '').replace(',', '.');
	shivaJson('procesar-alta-boleta', d).then(function (r) {
		if (!r || !r.success) { shivaMostrar('resultado', r); return; }
		var ok = document.getElementById('ok');
		ok.mensajeAlta.value = r.mensajeAlta || ''; ok.mensajesMostrarEnvioMail.value = r.mensajesMostrarEnvioMail || '';
		ok.imprimible.value = r.imprimible; ok.url.value = r.url; ok.submit();
	});
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
