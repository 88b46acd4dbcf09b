<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<%@ page import="java.util.Base64" %>
<h2>Registro AVC <c:out value="${transDto.idRegistro}" /></h2>
<c:if test="${not empty mensaje}"><p class="ok"><c:out value="${mensaje}" /></p></c:if>
<form:form modelAttribute="transDto" method="post" action="${ctx}/conciliacion-aceptar-modificacion" enctype="multipart/form-data">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idRegistro" /><form:hidden path="operation" /><form:hidden path="timeStamp" /><form:hidden path="idComprobanteSelected" />
	<p>Tipo <c:out value="${transDto.tipoValorFormateado}" /> | Estado <c:out value="${transDto.estadoFormateado}" /> | Importe <c:out value="${transDto.importe.toPlainString()}" /> | Acuerdo <c:out value="${transDto.acuerdo}" /></p>
	<p><label>Cliente</label><form:input path="codigoCliente" /><form:errors path="codigoCliente" cssClass="error" /> <label>CUIT</label><form:input path="cuit" /><form:errors path="cuit" cssClass="error" /> <label>Referencia</label><form:input path="referencia" /><form:errors path="referencia" cssClass="error" /></p>
	<p><label>Observaciones</label><c:out value="${transDto.observacion}" /> <label>Nueva observaci&oacute;n</label><form:textarea path="nuevaObservacion" /><form:errors path="observacion" cssClass="error" /></p>
	<table><c:forEach items="${transDto.listaComprobantes}" var="c" varStatus="s"><tr><td><c:out value="${c.descripcionArchivo}" /></td><td>
		<input type="hidden" name="listaComprobantes[${s.index}].idComprobante" value="${c.idComprobante}"><input type="hidden" name="listaComprobantes[${s.index}].descripcionArchivo" value="<c:out value='${c.descripcionArchivo}'/>">
		<input type="hidden" name="listaComprobantes[${s.index}].nombreArchivo" value="<c:out value='${c.nombreArchivo}'/>"><input type="hidden" name="listaComprobantes[${s.index}].id" value="${c.id}"><input type="hidden" name="listaComprobantes[${s.index}].documento" value="${empty c.documento ? '' : Base64.getEncoder().encodeToString(c.documento)}">
		<button type="button" onclick="comp(this.form,'${c.id}','procesar-abrir-comprobante-conciliacion')">Abrir</button> <button type="button" onclick="comp(this.form,'${c.id}','procesar-eliminar-comprobante-conciliacion')">Eliminar</button></td></tr></c:forEach></table>
	<c:if test="${imprimibleArchivo}"><p><a href="${ctx}/abrir-documento-comprobante">Descargar el comprobante abierto</a></p></c:if>
	<p><label>Nuevo comprobante</label><input type="file" name="fileComprobanteModificacion"> <input name="descripcionComprobante" placeholder="Descripci&oacute;n">
		<button type="button" onclick="this.form.operation.value=5;shivaEnviar(this.form,'procesar-alta-comprobante-conciliacion')">Adjuntar</button></p>
	<button type="button" onclick="this.form.operation.value=4;shivaEnviar(this.form,'conciliacion-aceptar-modificacion')">Guardar</button> <button type="button" onclick="this.form.operation.value=4;shivaEnviar(this.form,'procesar-confirmacion-conciliacion')">Confirmar</button>
	<a href="${ctx}/conciliacion-volver-resultado-conciliacion">Volver</a>
</form:form>
<script>function comp(f, id, url) { f.idComprobanteSelected.value = id; shivaEnviar(f, url); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
