<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de talonarios</h2>
<form:form modelAttribute="talonarioFiltro" method="post" action="${ctx}/buscar-talonarios">
	<form:errors path="*" cssClass="errors" element="p" />
	<input type="hidden" name="url" value="talonario/talonario-busqueda">
	<p><label>Empresa</label><form:select path="empresa" onchange="shivaEnviar(this.form,'talonario-busqueda-seleccionoEmpresa')"><form:option value="" /><form:options items="${empresas}" itemValue="idEmpresa" itemLabel="descripcion" /></form:select><form:errors path="empresa" cssClass="error" />
		<label>Segmento</label><form:select path="segmento"><form:options items="${segmentos}" itemValue="idSegmento" itemLabel="descripcion" /></form:select><form:errors path="segmento" cssClass="error" /></p>
	<p><label>N&uacute;mero de serie</label><form:input path="nroSerie" /><form:errors path="nroSerie" cssClass="error" /> <label>Estado</label><form:select path="idEstado"><form:option value="" /><c:forEach items="${estados}" var="e"><form:option value="${e}">${e.descripcion()}</form:option></c:forEach></form:select><form:errors path="idEstado" cssClass="error" /></p>
	<p><label>Rango desde</label><form:input path="rangoDesde" /><form:errors path="rangoDesde" cssClass="error" /> <label>hasta</label><form:input path="rangoHasta" /><form:errors path="rangoHasta" cssClass="error" /></p>
	<button type="submit">Buscar</button>
</form:form>
<spring:hasBindErrors name="talonarioDto"><p class="errors"><c:forEach items="${errors.allErrors}" var="e"><spring:message message="${e}" /><br></c:forEach></p></spring:hasBindErrors>
<c:if test="${not empty talonarioDto.errorRendicionMensaje}"><p class="error"><c:out value="${talonarioDto.errorRendicionMensaje}" /></p></c:if>
<c:if test="${listaTalonariosDto != null}">
<form method="post" id="acc">
	<input type="hidden" name="idTalonario"><input type="hidden" name="estado"><input type="hidden" name="operation"><input type="hidden" name="timeStampAux" value="${timeStampAux}">
	<p><label>Observaciones (rechazo)</label><input name="observaciones"></p>
	<table>
		<tr><th>Id</th><th>Serie</th><th>Rango</th><th>Empresa</th><th>Segmento</th><th>Estado</th><th>Gestor</th><th></th></tr>
		<c:forEach items="${listaTalonariosDto}" var="t">
			<tr><td>${t.idTalonario}</td><td><c:out value="${t.nroSerie}" /></td><td>${t.rangoDesde} - ${t.rangoHasta}</td><td><c:out value="${t.empresa}" /></td><td><c:out value="${t.segmento}" /></td>
				<td><c:out value="${t.estado}" /></td><td><c:out value="${t.usuarioGestor}" /></td>
				<td><a href="${ctx}/talonario-modificacion?idTalonario=${t.idTalonario}&timeStampAux=${timeStampAux}">Modificar</a>
					<a href="#" onclick="verRecibos('${t.idTalonario}','${t.idEstado}');return false">Recibos</a>
					<button type="button" onclick="acc('${t.idTalonario}','rendir-talonario',11,'${t.idEstado}')">Rendir</button>
					<button type="button" onclick="acc('${t.idTalonario}','rechazar-talonario',10,'${t.idEstado}')">Rechazar</button></td></tr>
		</c:forEach>
	</table>
</form>
<%@ include file="/WEB-INF/jsp/talonario/recibos.jspf" %>
</c:if>
<script>/* operation: Constantes.RECHAZAR_TALONARIO (10), RENDIR_TALONARIO (11) */
function acc(id, url, op, estado) { var f = document.getElementById('acc'); f.idTalonario.value = id; f.estado.value = estado; f.operation.value = op; shivaEnviar(f, url); }</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
