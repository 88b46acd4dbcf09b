<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Modificaci&oacute;n de la boleta <c:out value="${boletaSinValorDto.numeroBoleta}" /></h2>
<form:form modelAttribute="boletaSinValorDto" method="post" action="${ctx}/procesar-modificacion-boleta">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="id" /><form:hidden path="timeStamp" /><form:hidden path="operation" /><form:hidden path="numeroBoleta" />
	<form:hidden path="idEmpresa" /><form:hidden path="idSegmento" /><form:hidden path="idAnalista" /><form:hidden path="idOrigen" /><form:hidden path="idAcuerdo" /><form:hidden path="idBancoDeposito" /><form:hidden path="idNroCuenta" />
	<p>Estado: <c:out value="${boletaSinValorDto.estado}" /> | Empresa <c:out value="${boletaSinValorDto.idEmpresa}" /> | Segmento <c:out value="${boletaSinValorDto.idSegmento}" /> | Analista <c:out value="${boletaSinValorDto.nombreAnalista}" /></p>
	<c:if test="${not empty boletaSinValorDto.numeroHolding}"><p>Holding: <c:out value="${boletaSinValorDto.numeroHolding} ${boletaSinValorDto.nombreHolding}" /></p></c:if>
	<p><label>Cliente</label><form:input path="codCliente" /><form:errors path="codCliente" cssClass="error" /></p>
	<p><label>Raz&oacute;n social</label><form:input path="razonSocial" /><form:errors path="razonSocial" cssClass="error" /></p>
	<p><label>E-mail</label><form:input path="email" /><form:errors path="email" cssClass="error" /></p>
	<p><label>Copropietario</label><form:select path="idCopropietario"><form:option value="" /><form:options items="${copropietarios}" itemValue="tuid" itemLabel="nombreCompleto" /></form:select><form:errors path="idCopropietario" cssClass="error" /></p>
	<p><label>Importe</label><form:input path="importe" /><form:errors path="importe" cssClass="error" /></p>
	<p><label>Motivo</label><form:select path="idMotivo"><form:option value="" /><form:options items="${motivos}" itemValue="idMotivo" itemLabel="descripcion" /></form:select><form:errors path="idMotivo" cssClass="error" /></p>
	<p><label>Operaci&oacute;n asociada</label><form:input path="operacionAsociada" /><form:errors path="operacionAsociada" cssClass="error" /></p>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<button type="submit">Guardar</button> <a href="${ctx}/boletas-busqueda">Volver</a>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
