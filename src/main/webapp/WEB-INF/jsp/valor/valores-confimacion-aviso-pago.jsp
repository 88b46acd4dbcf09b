<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Confirmaci&oacute;n del aviso de pago <c:out value="${valorDto.idValor}" /></h2>
<form:form modelAttribute="valorDto" method="post" action="${ctx}/procesar-confirmacion-aviso-pago" enctype="multipart/form-data">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idValor" /><form:hidden path="timeStamp" /><form:hidden path="operation" /><form:hidden path="idTipoValor" /><form:hidden path="idEmpresa" /><form:hidden path="idSegmento" /><form:hidden path="codCliente" />
	<%-- el validador del valor revisa tambien estos datos; el importe va sin el signo de la moneda --%>
	<form:hidden path="idAnalista" /><form:hidden path="idMotivo" /><form:hidden path="numeroReferencia" /><form:hidden path="fechaTransferencia" /><form:hidden path="fechaDeposito" />
	<form:hidden path="numeroCheque" /><form:hidden path="idBancoOrigen" /><form:hidden path="fechaVencimiento" /><input type="hidden" name="importe" value="<c:out value="${fn:replace(valorDto.importe, '$', '')}" />">
	<c:if test="${valorDto.errorComprobanteVacioModif}"><p class="error">Debe adjuntar al menos un comprobante.</p></c:if>
	<c:if test="${not empty valorDto.mensajeDuplicadoError}"><p class="error"><c:out value="${valorDto.mensajeDuplicadoError}" /></p></c:if>
	<table>
		<tr><th>Empresa</th><td><c:out value="${valorDto.empresa}" /></td><th>Segmento</th><td><c:out value="${valorDto.segmento}" /></td></tr>
		<tr><th>Cliente</th><td><c:out value="${valorDto.codCliente} ${valorDto.razonSocialClientePerfil}" /></td><th>Tipo</th><td><c:out value="${valorDto.tipoValor}" /></td></tr>
		<tr><th>Importe</th><td><c:out value="${valorDto.importe}" /></td><th>Estado</th><td><c:out value="${valorDto.estadoValor}" /></td></tr>
		<tr><th>Analista</th><td><c:out value="${valorDto.nombreAnalista}" /></td><th>Referencia</th><td><c:out value="${valorDto.numeroReferencia}" /></td></tr>
	</table>
	<p><label>N&uacute;mero de documento contable</label><form:input path="numeroDocumentoContable" /><form:errors path="numeroDocumentoContable" cssClass="error" /></p>
	<p><label>Observaciones</label><form:textarea path="observacionConfirmacion" /><form:errors path="observacionConfirmacion" cssClass="error" /></p>
	<c:set var="urlAlta" value="procesar-alta-comprobante-aviso-pago" /><c:set var="urlAbrir" value="procesar-abrir-comprobante-aviso-pago" /><c:set var="urlEliminar" value="procesar-eliminar-comprobante-aviso-pago" />
	<%@ include file="/WEB-INF/jsp/valor/comprobantes.jspf" %>
	<button type="submit">Confirmar</button>
	<button type="button" onclick="shivaEnviar(this.form,'procesar-rechazo-aviso-pago')">Rechazar</button>
	<button type="button" onclick="shivaEnviar(this.form,'procesar-eliminar-tarea-anular-aviso-de-pago')">Anular (eliminar tarea)</button>
	<a href="${ctx}/bandeja-de-entrada">Volver</a>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
