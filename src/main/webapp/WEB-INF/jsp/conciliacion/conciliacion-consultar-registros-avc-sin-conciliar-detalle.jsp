<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de valor a partir del registro AVC <c:out value="${valorDto.idRegistroAvc}" /></h2>
<c:if test="${not empty mensaje}"><p class="ok"><c:out value="${mensaje}" /></p></c:if>
<form:form modelAttribute="valorDto" method="post" action="${ctx}/conciliacion-aceptar-alta-valor" enctype="multipart/form-data">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idRegistroAvc" /><form:hidden path="operation" /><form:hidden path="idAnalista" /><form:hidden path="valorPorReversion" /><form:hidden path="pantallaRegreso" /><form:hidden path="idTipoValor" /><form:hidden path="idOrigen" /><form:hidden path="cuit" />
	<%-- datos del registro que no se editan --%><form:hidden path="numeroBoleta" /><form:hidden path="idBancoOrigen" /><form:hidden path="fechaVencimiento" /><form:hidden path="numeroInterdepositoCdif" /><form:hidden path="codOrganismo" /><form:hidden path="fechaInterdeposito" />
	<p>Registro: <c:out value="${valorDto.estadoRegistroAvc}" /> | <c:out value="${valorDto.observacionRegistroAvc}" /> | Tipo <c:out value="${valorDto.tipoValor}" /></p>
	<p><label>Empresa</label><form:select path="idEmpresa"><form:option value="${valorDto.idEmpresa}" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" />
		<label>Segmento</label><form:select path="idSegmento" onchange="shivaEnviar(this.form,'conciliacion-alta-valor-selecciono-segmento')"><form:option value="${valorDto.idSegmento}" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="idSegmento" cssClass="error" /></p>
	<p><label>Cliente</label><form:input path="codCliente" /><form:errors path="codCliente" cssClass="error" /> <label>Importe</label><c:out value="${valorDto.importe}" /><input type="hidden" name="importe" value="${fn:replace(valorDto.importe, '$', '')}"><form:errors path="importe" cssClass="error" /> <label>Motivo</label><form:select path="idMotivo"><form:option value="" /><form:options items="${motivos}" itemValue="idMotivo" itemLabel="descripcion" /></form:select><form:errors path="idMotivo" cssClass="error" /></p>
	<p><label>Buscar cliente</label><select id="criterio"><c:forEach items="${criterioBusquedaCliente}" var="c"><option value="${c.nombre}">${c.descripcion}</option></c:forEach></select> <input id="busqueda"> <button type="button" onclick="buscarCliente()">Buscar</button> <span id="clienteEncontrado"></span></p>
	<p><label>Acuerdo</label><form:select path="idAcuerdo" onchange="shivaEnviar(this.form,'seleccionoAcuerdoConciliacion')"><form:option value="${valorDto.idAcuerdo}" /><form:options items="${acuerdos}" itemValue="idAcuerdo" itemLabel="descripcion" /></form:select><form:errors path="idAcuerdo" cssClass="error" />
		<label>Banco</label><form:select path="idBancoDeposito" onchange="shivaEnviar(this.form,'seleccionoBancoConciliacion')"><form:option value="${valorDto.idBancoDeposito}" /><form:options items="${bancos}" itemValue="idBanco" itemLabel="descripcion" /></form:select><form:errors path="idBancoDeposito" cssClass="error" />
		<label>Cuenta</label><form:select path="idNroCuenta" onchange="shivaEnviar(this.form,'seleccionoCuentaConciliacion')"><form:option value="${valorDto.idNroCuenta}" /><form:options items="${cuentas}" itemValue="idBancoCuenta" itemLabel="cuentaBancaria" /></form:select><form:errors path="idNroCuenta" cssClass="error" /></p>
	<p><label>Referencia</label><form:input path="numeroReferencia" /><form:errors path="numeroReferencia" cssClass="error" /> <label>Fecha transferencia</label><form:input path="fechaTransferencia" /><form:errors path="fechaTransferencia" cssClass="error" /> <label>Fecha dep&oacute;sito</label><form:input path="fechaDeposito" /><form:errors path="fechaDeposito" cssClass="error" /> <label>Cheque</label><form:input path="numeroCheque" /><form:errors path="numeroCheque" cssClass="error" /></p>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<c:set var="urlAlta" value="conciliacion-alta-valor-alta-comprobante-conciliacion" /><c:set var="urlAbrir" value="conciliacion-alta-valor-abrir-comprobante-conciliacion" /><c:set var="urlEliminar" value="conciliacion-alta-valor-eliminar-comprobante-conciliacion" />
	<%@ include file="/WEB-INF/jsp/valor/comprobantes.jspf" %>
	<button type="submit">Dar de alta el valor</button>
	<a href="${ctx}/conciliacion-cancelar-alta-valor">Cancelar</a>
</form:form>
<script>
/* El primer cliente encontrado pasa al campo Cliente */
function buscarCliente() {
	shivaJson('conciliacion-valor-alta/busquedaClientes', { criterio: document.getElementById('criterio').value, busqueda: document.getElementById('busqueda').value }).then(function (r) {
		var c = (r.clientes || [])[0];
		if (c) { document.getElementById('codCliente').value = c.idClienteLegado; }
		shivaMostrar('clienteEncontrado', c ? c.idClienteLegado + ' ' + c.razonSocial : r.descripcionError);
	});
}
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
