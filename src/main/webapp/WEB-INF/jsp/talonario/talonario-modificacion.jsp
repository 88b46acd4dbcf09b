<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Modificaci&oacute;n del talonario <c:out value="${talonarioDto.idTalonario}" /></h2>
<form:form modelAttribute="talonarioDto" method="post" action="${ctx}/procesar-modificacion">
	<form:errors path="*" cssClass="errors" element="p" />
	<form:hidden path="idTalonario" /><input type="hidden" name="operation" value="2"><%-- Constantes.UPDATE --%><form:hidden path="timeStampAux" /><form:hidden path="pantallaDestino" /><form:hidden path="idEstado" />
	<input type="hidden" name="url" value="talonario/talonario-modificacion">
	<p>Estado: <c:out value="${talonarioDto.estado}" /></p>
	<c:choose><c:when test="${sessionScope.loginUser.esAdminTalonario}">
	<p><label>Empresa</label><form:hidden path="empresa" /><form:hidden path="segmento" /><%-- descripciones para el mail de modificacion --%><form:select path="idEmpresa" onchange="this.form.empresa.value=this.options[this.selectedIndex].text;shivaEnviar(this.form,'talonario-modificacion-seleccionoEmpresa')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="idEmpresa" cssClass="error" /><form:errors path="empresa" cssClass="error" /></p>
	<p><label>Segmento</label><form:select path="idSegmento" onchange="this.form.segmento.value=this.options[this.selectedIndex].text;shivaEnviar(this.form,'comboGestor')"><form:option value="" /><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="idSegmento" cssClass="error" /><form:errors path="segmento" cssClass="error" /></p>
	<p><label>N&uacute;mero de serie</label><form:input path="nroSerie" /><form:errors path="nroSerie" cssClass="error" /></p>
	<p><label>Rango desde</label><form:input path="rangoDesde" /><form:errors path="rangoDesde" cssClass="error" /> <label>hasta</label><form:input path="rangoHasta" /><form:errors path="rangoHasta" cssClass="error" /></p>
	</c:when><c:otherwise>
	<form:hidden path="idEmpresa" /><form:hidden path="idSegmento" /><form:hidden path="nroSerie" /><form:hidden path="rangoDesde" /><form:hidden path="rangoHasta" />
	<p>Serie <c:out value="${talonarioDto.nroSerie}" />, recibos ${talonarioDto.rangoDesde} a ${talonarioDto.rangoHasta}</p>
	<p><label>Gestor</label><form:select path="usuarioGestor"><form:option value="" /><c:forEach items="${listaGestores}" var="g"><form:option value="${g.idGestor}_${g.nombreYApellido}"><c:out value="${g.nombreYApellido}" /></form:option></c:forEach></form:select><form:errors path="usuarioGestor" cssClass="error" /></p>
	</c:otherwise></c:choose>
	<p><label>Observaciones</label><form:textarea path="observaciones" /><form:errors path="observaciones" cssClass="error" /></p>
	<button type="submit">Guardar</button> <a href="${ctx}/${talonarioDto.pantallaDestino == 'bandeja' ? 'bandeja-de-entrada' : 'volver-busqueda'}">Volver</a>
</form:form>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
