<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Registros AVC sin conciliar</h2>
<form:form modelAttribute="registroAVCDto" method="post" action="${ctx}/conciliacion-buscar">
	<form:errors path="*" cssClass="errors" element="p" />
	<input type="hidden" name="operation" value="9"><%-- Constantes.BUSCAR_REGISTRO_AVC --%>
	<p><label>Estado</label><form:select path="estadoFormateado"><form:option value="" /><c:forEach items="${estados}" var="e"><form:option value="${e}">${e.descripcion()}</form:option></c:forEach></form:select><form:errors path="estadoFormateado" cssClass="error" /></p>
	<p><label>Alta desde (dd/mm/aaaa)</label><form:input path="fechaAltaDesdeFormateada" /><form:errors path="fechaAltaDesdeFormateada" cssClass="error" /> <label>hasta</label><form:input path="fechaAltaHastaFormateada" /><form:errors path="fechaAltaHastaFormateada" cssClass="error" /></p>
	<p><label>Derivaci&oacute;n desde</label><form:input path="fechaDerivacionDesdeFormateada" /><form:errors path="fechaDerivacionDesdeFormateada" cssClass="error" /> <label>hasta</label><form:input path="fechaDerivacionHastaFormateada" /><form:errors path="fechaDerivacionHastaFormateada" cssClass="error" /></p>
	<p><label>Importe desde</label><form:input path="importeDesde" /><form:errors path="importeDesde" cssClass="error" /> <label>hasta</label><form:input path="importeHasta" /><form:errors path="importeHasta" cssClass="error" /></p>
	<p><label>N&uacute;mero de boleta</label><form:input path="nroBoletaFiltro" /><form:errors path="nroBoletaFiltro" cssClass="error" /> <label>Referencia</label><form:input path="referenciaDelValorFiltro" /><form:errors path="referenciaDelValorFiltro" cssClass="error" /></p>
	<button type="submit">Buscar</button>
</form:form>
<c:if test="${listaRegistrosDto != null}">
<table><tr><th>Registro</th><th>Tipo</th><th>Cliente</th><th>Importe</th><th>Acuerdo</th><th>Dep&oacute;sito</th><th>Estado</th><th></th></tr>
<c:forEach items="${listaRegistrosDto}" var="r"><tr><td>${r.idRegistro}</td><td><c:out value="${r.tipoValorFormateado}" /></td><td><c:out value="${r.codigoCliente}" /></td><td><c:out value="${r.importe}" /></td>
	<td><c:out value="${r.acuerdo}" /></td><td><c:out value="${r.fechaDeposito}" /></td><td><c:out value="${r.estadoFormateado}" /></td>
	<td><a href="${ctx}/conciliacion-consultar-registros-avc-sin-conciliar-detalle?idRegistroAvcSelected=${r.idRegistro}">Dar de alta un valor</a>
		<c:if test="${r.tipoDto == 'TRANSFERENCIA'}"><a href="${ctx}/conciliacion-editar-registro-avc-detalle?idRegistroSelected=${r.idRegistro}">Editar</a> </c:if>
		<a href="${ctx}/conciliacion-anular-registro-avc?idRegistroBandeja=${r.idRegistro}">Anular</a></td></tr></c:forEach></table>
<c:if test="${empty listaRegistrosDto}"><p>No se encontraron registros.</p></c:if>
</c:if>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
