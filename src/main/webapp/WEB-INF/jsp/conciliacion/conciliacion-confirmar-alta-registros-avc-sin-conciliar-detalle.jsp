<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n del alta de valor del registro AVC <c:out value="${valorDto.idRegistroAvc}" /></h2>
<c:if test="${not empty mensaje}"><p class="ok"><c:out value="${mensaje}" /></p></c:if>
<form:form modelAttribute="valorDto" method="post" action="${ctx}/conciliacion-aceptar-tarea-alta-registro-avc-sin-conciliar">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idRegistroAvc" /><form:hidden path="idValor" /><form:hidden path="timeStamp" /><form:hidden path="operation" /><form:hidden path="valorPorReversion" /><form:hidden path="idComprobanteSelected" />
	<%-- datos del valor que se validan al rechazar --%><form:hidden path="idEmpresa" /><form:hidden path="idSegmento" /><form:hidden path="codCliente" /><form:hidden path="idAnalista" /><form:hidden path="idTipoValor" /><form:hidden path="idMotivo" /><input type="hidden" name="importe" value="${fn:replace(valorDto.importe, '$', '')}">
	<form:hidden path="numeroReferencia" /><form:hidden path="fechaTransferencia" /><form:hidden path="numeroCheque" /><form:hidden path="idBancoOrigen" /><form:hidden path="fechaVencimiento" /><form:hidden path="fechaDeposito" />
	<table>
		<tr><th>Empresa</th><td><c:out value="${valorDto.empresa}" /></td><th>Segmento</th><td><c:out value="${valorDto.segmento}" /></td></tr>
		<tr><th>Cliente</th><td><c:out value="${valorDto.codCliente}" /></td><th>Tipo</th><td><c:out value="${valorDto.tipoValor}" /></td></tr>
		<tr><th>Importe</th><td><c:out value="${valorDto.importe}" /></td><th>Analista</th><td><c:out value="${valorDto.nombreAnalista}" /></td></tr>
	</table>
	<c:forEach items="${valorDto.listaComprobantes}" var="c"><p><c:out value="${c.descripcionArchivo}" /> <button type="button" onclick="this.form.idComprobanteSelected.value='${c.id}';shivaEnviar(this.form,'procesar-abrir-comprobante-alta-registro-avc-sin-conciliar')">Abrir</button></p></c:forEach>
	<c:if test="${imprimibleArchivo}"><p><a href="${ctx}/abrir-documento">Descargar el comprobante abierto</a></p></c:if>
	<p><label>Observaciones</label><form:textarea path="observacionesConfirmarAlta" /><form:errors path="observacionesConfirmarAlta" cssClass="error" /></p>
	<button type="submit">Aceptar</button>
	<button type="button" onclick="shivaEnviar(this.form,'conciliacion-rechazar-tarea-alta-registro-avc-sin-conciliar')">Rechazar</button>
	<button type="button" onclick="shivaEnviar(this.form,'conciliacion-eliminar-tarea-aceptacion-alta-valor')">Eliminar tarea</button>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
