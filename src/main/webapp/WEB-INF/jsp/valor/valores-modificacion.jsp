<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Modificaci&oacute;n del valor <c:out value="${valorDto.idValor}" /></h2>
<form:form modelAttribute="valorDto" method="post" action="${ctx}/procesar-modificacion-valor" enctype="multipart/form-data">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idValor" /><form:hidden path="timeStamp" /><form:hidden path="operation" /><form:hidden path="estadoValor" /><form:hidden path="idEstadoValor" /><form:hidden path="pantallaRegreso" />
	<form:hidden path="idTipoValor" /><form:hidden path="tipoValor" /><form:hidden path="idAnalista" /><form:hidden path="codCliente" /><form:hidden path="numeroBoleta" />
	<p>Tipo <c:out value="${valorDto.tipoValor}" /> | Estado <c:out value="${valorDto.estadoValor}" /> | Cliente <c:out value="${valorDto.codCliente}" /> | Analista <c:out value="${valorDto.nombreAnalista}" /></p>
	<p><label>Empresa</label><form:select path="idEmpresa" onchange="shivaEnviar(this.form,'seleccionoEmpresaModificacion')"><form:option value="${valorDto.idEmpresa}" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" />
		<label>Segmento</label><form:select path="idSegmento" onchange="shivaEnviar(this.form,'seleccionoSegmentoModificacion')"><form:option value="${valorDto.idSegmento}" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="idSegmento" cssClass="error" /></p>
	<p><label>Importe</label><input name="importe" value="<c:out value="${fn:replace(valorDto.importe, '$', '')}" />"><form:errors path="importe" cssClass="error" /> <label>Copropietario</label><form:select path="idCopropietario"><form:option value="${valorDto.idCopropietario}" /></form:select><form:errors path="idCopropietario" cssClass="error" /> <label>Motivo</label><form:input path="idMotivo" /><form:errors path="idMotivo" cssClass="error" /></p>
	<p><label>Origen</label><form:input path="idOrigen" onchange="shivaEnviar(this.form,'seleccionoOrigenModificacion')" /><form:errors path="idOrigen" cssClass="error" /> <label>Acuerdo</label><form:select path="idAcuerdo" onchange="shivaEnviar(this.form,'seleccionoAcuerdoValorModificacion')"><form:option value="${valorDto.idAcuerdo}" /><form:options items="${acuerdos}" itemValue="idAcuerdo" itemLabel="descripcion" /></form:select><form:errors path="idAcuerdo" cssClass="error" />
		<label>Banco</label><form:select path="idBancoDeposito" onchange="shivaEnviar(this.form,'seleccionoBancoValorModificacion')"><form:option value="${valorDto.idBancoDeposito}" /><form:options items="${bancos}" itemValue="idBanco" itemLabel="descripcion" /></form:select><form:errors path="idBancoDeposito" cssClass="error" />
		<label>Cuenta</label><form:select path="idNroCuenta" onchange="shivaEnviar(this.form,'seleccionoCuentaValorModificacion')"><form:option value="${valorDto.idNroCuenta}" /><form:options items="${cuentas}" itemValue="idBancoCuenta" itemLabel="cuentaBancaria" /></form:select><form:errors path="idNroCuenta" cssClass="error" /></p>
	<p><label>Banco de origen</label><form:input path="idBancoOrigen" /><form:errors path="idBancoOrigen" cssClass="error" /> <label>N&uacute;mero de cheque</label><form:input path="numeroCheque" /><form:errors path="numeroCheque" cssClass="error" /> <label>Referencia</label><form:input path="numeroReferencia" /><form:errors path="numeroReferencia" cssClass="error" /></p>
	<p><label>Fecha dep&oacute;sito</label><form:input path="fechaDeposito" /><form:errors path="fechaDeposito" cssClass="error" /> <label>Vencimiento</label><form:input path="fechaVencimiento" /><form:errors path="fechaVencimiento" cssClass="error" /> <label>Transferencia</label><form:input path="fechaTransferencia" /><form:errors path="fechaTransferencia" cssClass="error" /></p>
	<p><label>Operaci&oacute;n asociada</label><form:input path="operacionAsociada" /><form:errors path="operacionAsociada" cssClass="error" /></p>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<c:set var="urlAlta" value="procesar-alta-comprobante-modificacion" /><c:set var="urlAbrir" value="procesar-abrir-comprobante-modificacion" /><c:set var="urlEliminar" value="procesar-eliminar-comprobante-modificacion" />
	<%@ include file="/WEB-INF/jsp/valor/comprobantes.jspf" %>
	<button type="submit">Guardar</button>
	<button type="button" onclick="shivaEnviar(this.form,'valores-historial-modificacion')">Historial</button>
	<button type="button" onclick="shivaEnviar(this.form,'procesar-eliminar-tarea-anular-boleta')">Anular boleta (eliminar tarea)</button>
	<a href="${ctx}/vuelta-busqueda">Volver</a>
</form:form>
<script>
(function (f) {
	fetch('${ctx}/valor/buscarCopropietarios?idEmpresa=' + f.idEmpresa.value + '&idSegmento=' + f.idSegmento.value, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		var actual = f.idCopropietario.value; l.forEach(function (o) { if (o.value !== actual) f.idCopropietario.add(new Option(o.text, o.value)); });
	});
})(document.getElementById('valorDto'));
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
